/*
 * STAND-IN: not the real platform services. Ads, Google Play Games (sign-in, leaderboards,
 * achievements) and the store are not rebuilt here; this class keeps their state in memory and
 * prints what a player would be shown, so the game's own code runs on the desktop.
 */
package com.quadavo.critters.stubs;

import com.quadavo.critters.ActionResolver;
import com.quadavo.critters.AdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesktopActionResolver implements ActionResolver {

	private static final String PREFIX = "[services] ";

	private boolean signedIn = false;
	/**
	 * Best scores are kept only in this map for one run, unlike Google Play Games leaderboards,
	 * which the service keeps between sessions.
	 */
	private final Map<String, Integer> bestScores = new HashMap<String, Integer>();
	private final List<String> achievements = new ArrayList<String>();
	private int gamesCompleted = 0;

	private void print(String text) {
		System.out.println(PREFIX + text);
	}

	@Override
	public void rateGame() {
		print("rate: the store page of the game would open");
	}

	@Override
	public void loadInterstital() {
		if (AdsManager.instance.loadAd()) {
			print("ad loaded");
		}
	}

	@Override
	public void showInterstital() {
		if (AdsManager.instance.showAd()) {
			print("ad shown");
		}
	}

	@Override
	public void showOrLoadInterstital() {
		if (AdsManager.instance.status == AdsManager.Status.LOADED) {
			showInterstital();
		} else {
			loadInterstital();
		}
	}

	@Override
	public void loadMoreGames() {
		print("more games: the store page of the publisher would open");
	}

	@Override
	public void loginGPGS() {
		// Sign-in succeeds at once with no prompt, unlike Google Play Games, where the player can
		// cancel or the sign-in can fail.
		signedIn = true;
		print("signed in");
	}

	@Override
	public void logoutGPGS() {
		signedIn = false;
		print("signed out");
	}

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		if (!achievements.contains(achievementId)) {
			achievements.add(achievementId);
		}
		print("achievement unlocked: " + achievementId);
	}

	@Override
	public void getLeaderboardGPGS(String leaderboardId) {
		print("leaderboard " + leaderboardId + ": " + bestScores.get(leaderboardId));
	}

	@Override
	public void showLeaderBoard() {
		print("leaderboards: " + bestScores);
	}

	@Override
	public void getAchievementsGPGS() {
		print("achievements: " + achievements);
	}

	@Override
	public void submitScoreGPGS(int score, String leaderboardId) {
		Integer best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
		print("score " + score + " submitted to " + leaderboardId);
	}

	@Override
	public void notifyNotSignedin() {
		print("sign in to keep your scores and achievements");
	}

	@Override
	public void incrementGamesCompleted() {
		gamesCompleted++;
		print("games completed: " + gamesCompleted);
	}
}
