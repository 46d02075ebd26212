/*
 * Shows a loading image that steps through three frames, then calls the abstract onLoadComplete.
 * While isLoading is true, act adds up elapsed time and, once a full second has passed, advances
 * progress and rebuilds the image. Nothing is shown until build is first called or the first
 * second has passed.
 */
package com.quadavo.critters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.quadavo.critters.game.Assets;

public abstract class LoadingStage extends Stage {

	private Image loading;
	private int progress = 1;
	private float timer = 0;
	public boolean isLoading = true;

	@Override
	public void act(float deltaTime) {
		
		super.act(deltaTime);
		
		timer += deltaTime;
		if(isLoading==true)
		{
			if(timer>=1f)
			{
				progress++;
				build();
				timer=0;
			}
			
			// progress starts at 1, so this is reached on the third step, after about three
			// seconds. Clearing isLoading first keeps later act calls from calling onLoadComplete
			// again.
			if(progress>3)
			{
				isLoading = false;
				onLoadComplete();
			}
		}
	}

	public void build() {

		Table layerAudio = buildBackgroundLayer();

		clear();
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(layerAudio);

	}

	private Table buildBackgroundLayer() {
		Table layer = new Table();

		// Keeps the image name between loading1 and loading3, so at progress 4 the last frame
		// stays on screen.
		int num = progress;
		if(num==0)
			num=1;
		if(num>3)
			num=3;
			
			loading = new Image(
					Assets.instance.levelSelectSkin.skin, "loading"+num);

		layer.center().padBottom(200);

		layer.add(loading);

		return layer;
	}
	
	
	public abstract void onLoadComplete();
	
	
	
}
