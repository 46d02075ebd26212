/*
 * Game entry point that runs the screen flow and relays platform services. create sizes the GUI
 * viewport to the screen, shows a splash screen and starts loading assets. When the splash reports
 * completion, the assets are finished, preferences are loaded, music starts and the level select
 * screen is shown. The other methods forward ads, rating and GPGS requests to the ActionResolver
 * given to the constructor.
 */
package com.quadavo.critters;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.screens.AbstractGameScreen;
import com.quadavo.critters.screens.DirectedGame;
import com.quadavo.critters.screens.GameEndScreen;
import com.quadavo.critters.screens.GameScreen;
import com.quadavo.critters.screens.LevelSelectScreen;
import com.quadavo.critters.screens.SplashScreen;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.Constants;
import com.quadavo.critters.util.GamePreferences;

public class CrittersGame extends DirectedGame {
	
	/**
	 * Set by getNewGameScreen and stays null until that method is first called.
	 */
	public GameScreen gameScreen;
	private ActionResolver actionResolver;

	public CrittersGame(ActionResolver actionResolver){
		this.actionResolver = actionResolver;
	}
	
	@Override
	public void create () {

		// Set Libgdx log level
		Gdx.app.setLogLevel(Application.LOG_NONE);

		// Size the GUI viewport to the screen
		Constants.VIEWPORT_GUI_WIDTH = Gdx.graphics.getWidth();
		Constants.VIEWPORT_GUI_HEIGHT = Gdx.graphics.getHeight();
		
		// Load assets
		SplashScreen loading = new SplashScreen(this){
			@Override
			public void onLoadComplete(){
				// Assets are finished before loadLevelSelectScreen runs, because that method plays
				// a music track taken from Assets.
				Assets.instance.loadAssets();
				CrittersGame.this.loadLevelSelectScreen();
			}
		};
		setScreen(loading, null);
		
		// Start loading assets
		Assets.instance.init(new AssetManager());
	
		
	}
	
	
	public void loadLevelSelectScreen(){
		
		// Load saved user settings
		GamePreferences.instance.load();		
		
		// Start playing music
		AudioManager.instance.play(Assets.instance.music.song01);
		
		setScreen(new LevelSelectScreen(this), null);
	}	
	
	
	// Creates a fresh game screen
	public void getNewGameScreen(){
		// The new screen is stored in the public gameScreen field rather than returned, so callers
		// read that field afterwards.
		gameScreen = new GameScreen(this);
	}
	
	// Abstracts all calls to game end
	public AbstractGameScreen getNewGameEndScreen(){
		return new GameEndScreen(this);
	}
	
	
	@Override
	public void dispose () {		
		Assets.instance.dispose();		
	}	
	
	
	public void showAdd(){
		actionResolver.showInterstital();
	}
	
	public void loadAd(){
		actionResolver.loadInterstital();
	}
	
	public void forceLoadAd(){
		// Resetting AdsManager to NEW first makes its next loadAd call return true, whatever the
		// 30-second timer shows.
		AdsManager.instance.forceNew();
		actionResolver.loadInterstital();
	}

	public void getLeaderboardGPGS(String leaderBaordId){
		actionResolver.getLeaderboardGPGS(leaderBaordId);
	}
	
	public boolean getSignedInGPGS(){
		return actionResolver.getSignedInGPGS();
	}
	
	public void submitScoreGPGS(int score, String leaderBoardID){
		actionResolver.submitScoreGPGS(score, leaderBoardID);
	}
	
	public void unlockAchievementGPGS(String achievementID){
		actionResolver.unlockAchievementGPGS(achievementID);
	}
	
	public void notifyNotSignedin(){
		actionResolver.notifyNotSignedin();
	}
	
	public void loadMoreGames() {
		actionResolver.loadMoreGames();
	}
	
	public void loginGPGS(){
		actionResolver.loginGPGS();
	}
	
	public void logoutGPGS(){
		actionResolver.logoutGPGS();
	}
	
	public void getAchievementsGPGS(){
		actionResolver.getAchievementsGPGS();		
	}
	
	public void incrementGamesCompleted(){
		actionResolver.incrementGamesCompleted();
	}
	
	public void rateGame(){
		actionResolver.rateGame();
	}	
	
	public void showLeaderboard(){
		actionResolver.showLeaderBoard();
	}
		
}
