/*
 * Declares the platform calls the shared game code can make: rating, interstitial ads, more games,
 * and GPGS sign-in, achievements, leaderboards and score submission. CrittersGame forwards each of
 * its wrappers to one of these.
 */
package com.quadavo.critters;

public interface ActionResolver {

    public void rateGame();

    public void loadInterstital();

    public void showInterstital();

    public void loadMoreGames();

    public void loginGPGS();

    public void logoutGPGS();

    public boolean getSignedInGPGS();

    public void unlockAchievementGPGS(String achievementId);

    public void getLeaderboardGPGS(String leaderboardId);

    public void showLeaderBoard();

    public void getAchievementsGPGS();

    public void submitScoreGPGS(int score, String leaderboardId);

    public void notifyNotSignedin();

    public void incrementGamesCompleted();

    public void showOrLoadInterstital();


}
