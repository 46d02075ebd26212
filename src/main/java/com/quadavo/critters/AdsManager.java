/*
 * Gates interstitial ads with one shared state machine. loadAd returns true and marks LOADED when
 * status is NEW, or when update has added up 30 seconds and no ad is loaded. showAd uses up a
 * LOADED ad and resets that timer.
 */
package com.quadavo.critters;

public class AdsManager {

	public static final AdsManager instance = new AdsManager();
	
	private float timer = 0f;	
	private float frequency = 30f;
	
	public static enum Status {NEW, LOADED, UNLOADED}	
	public Status status = Status.NEW;
		
	private AdsManager(){		
	}

	public void update(float deltaTime){

		timer += deltaTime;
		
	}
	
	
	public synchronized boolean showAd(){
				
		boolean showAd = false;
		
		if(status == Status.LOADED){		
			status = Status.UNLOADED;
			timer = 0f;
			showAd = true;			
		}
	
		return showAd;
		
	}
	
	public synchronized boolean loadAd(){
			
		boolean loadAd = false;
		
		// Example: after showAd, status is UNLOADED with timer 0, so loadAd returns false until
		// the timer reaches 30.
		if((timer >= frequency && status != Status.LOADED) || status == Status.NEW){	
			status = Status.LOADED;
			loadAd = true;
		}
		
		return loadAd;
	}
	

	/**
	 * Force status to new meaning it'll load an ad next
	 * time loadAd is called
	 */
	public void forceNew() {
		status = Status.NEW;
		
	}
	
	
	
	
}
