/*
 * Loads and holds the game's textures, fonts, sounds and music through one shared instance. init
 * queues atlases, background images, sounds and music on a libGDX AssetManager. Once the manager
 * has finished loading, loadAssets pulls each resource into an inner holder class whose final
 * fields other code reads, for example Assets.instance.fruit.apple1. Fonts and the level-select
 * skin are built straight from files rather than through the manager. dispose frees both groups,
 * and load failures go to the error callback, which only logs them.
 */
package com.quadavo.critters.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.critters.util.Constants;

/**
 * 
 * Assets class
 * 
 * - Holds all publicly accessed assets for the entire game
 *
 */
public class Assets implements Disposable, AssetErrorListener {
	/**
	 * Log tag passed to Gdx.app.error in error(); it is the class's full name.
	 */
	public static final String TAG = Assets.class.getName();
	/**
	 * Created eagerly when the class loads, and the private constructor keeps it the only
	 * instance. Its holders stay null until init and loadAssets run.
	 */
	public static final Assets instance = new Assets();
	public AssetManager assetManager;

	private Assets() {
	}

	/**
	 * Null until loadAssets runs. dispose uses this null check to tell whether the file-built
	 * fonts and skin exist.
	 */
	public AssetFonts fonts;

	/**
	 * Like fonts, each holder is null until loadAssets, so reading Assets.instance.fruit before
	 * then throws a NullPointerException.
	 */
	public AssetFish fish;
	public AssetBarrier barrier;
	public AssetUI ui;
	public AssetFruit fruit;
	public AssetSounds sounds;
	public AssetMusic music;
	public AssetBackgroundTexture assetBackgroundTexture;
	public AssetLevelSelectSkin levelSelectSkin;

	/**
	 * Only queues work: AssetManager.load schedules each file and returns. Nothing is usable until
	 * the manager has finished loading, for example through finishLoading or repeated update
	 * calls, and only then may loadAssets be called.
	 */
	public void init(AssetManager assetManager) {
		// This parameter is passed only to the background JPEG loads below; the atlases and audio
		// use the default loader settings.
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = Texture.TextureFilter.Linear;
		param.genMipMaps = true;
		this.assetManager = assetManager;
		// Set before any load is queued, so a file that fails to load is reported to error()
		// below.
		assetManager.setErrorListener(this);

		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(Constants.TEXTURE_ATLAS_UI, TextureAtlas.class);
		
		// Backgrounds
		assetManager.load("data/mainbg.jpg", Texture.class, param);
		// Each path string here is the key that AssetBackgroundTexture later passes to get, so
		// renaming a file means changing both places.
		assetManager.load("data/coralbg.jpg", Texture.class, param);
		assetManager.load("data/bluesea.jpg", Texture.class, param);
		assetManager.load("data/jellybg.jpg", Texture.class, param);
		assetManager.load("data/tropicalmarine.jpg", Texture.class, param);
		assetManager.load("data/quickinstructions.jpg", Texture.class, param);
		assetManager.load("data/instructions.jpg", Texture.class, param);

		// Sound effects
		assetManager.load("sounds/funny_bite.mp3", Sound.class);
		// AssetSounds reads these sounds back under the same strings, and some appear there under
		// other names, such as beep.mp3 as buzzer and punch.mp3 as cannon.
		assetManager.load("sounds/water_splash.mp3", Sound.class);
		assetManager.load("sounds/bubblepop.mp3", Sound.class);
		assetManager.load("sounds/punch.mp3", Sound.class);
		assetManager.load("sounds/thunder.mp3", Sound.class);
		assetManager.load("sounds/explosion.mp3", Sound.class);
		assetManager.load("sounds/fire.mp3", Sound.class);
		assetManager.load("sounds/beep.mp3", Sound.class);
		assetManager.load("sounds/liquid.mp3", Sound.class);
		assetManager.load("sounds/click.mp3", Sound.class);
		assetManager.load("sounds/pouring.mp3", Sound.class);
		assetManager.load("sounds/gamecomplete.mp3", Sound.class);
		assetManager.load("sounds/gameover.mp3", Sound.class);
		assetManager.load("sounds/newhighscore.mp3", Sound.class);
		

		// Music
		assetManager.load("music/main_track.mp3", Music.class);

	}

	/**
	 * Requires that init has run and the manager has finished loading, because assetManager.get on
	 * an asset that is not loaded throws. Each call builds fresh holder objects that replace the
	 * previous ones.
	 */
	public void loadAssets() {

		// get without a type looks the asset up by path alone, and the result is assigned as a
		// TextureAtlas.
		TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);
		TextureAtlas atlasSkin = assetManager.get(Constants.TEXTURE_ATLAS_UI);

	     // enable texture filtering for pixel smoothing
        for (Texture t : atlas.getTextures()) {
           // Linear filtering is applied only to the pages of the objects atlas; the UI atlas
           // keeps its loader defaults.
           t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

		// assign font assets
		fonts = new AssetFonts();

		// assign level select skin
		levelSelectSkin = new AssetLevelSelectSkin(atlasSkin);
		
		// assign background textures
		assetBackgroundTexture = new AssetBackgroundTexture();
		
		// assign UI assets
		ui = new AssetUI(atlas);
		
		// assign fish assets
		fish = new AssetFish(atlas);
				
		// assign barrier assets
		barrier = new AssetBarrier(atlas);
		
		// assign fruit assets
		fruit = new AssetFruit(atlas);
		
		// assign sound assets
		sounds = new AssetSounds(assetManager);
		
		// assign music assets
		music = new AssetMusic(assetManager);
	}

	/**
	 * The fonts and the level select skin with its atlas are made outside the AssetManager, so they
	 * must be disposed here separately; they exist only once loadAssets has run.
	 */
	@Override
    public void dispose() {
        // Frees every atlas, texture, sound and music track that init queued, since the manager
        // owns them.
        assetManager.dispose();
        // If loadAssets never ran, only the manager is disposed; otherwise the three fonts and the
        // skin are freed here as well.
        if (fonts != null) {
            fonts.defaultSmall.dispose();
            fonts.defaultNormal.dispose();
            fonts.defaultBig.dispose();
            levelSelectSkin.skin.dispose();
        }
    }

	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		// Only logs the file name and the cause. The failed asset stays unloaded, so a later get
		// for it does not find it.
		Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);

	}
	
	/**
	 * Holds region handles from the objects atlas, each resolved by name once in the constructor.
	 * findRegion returns null for a name the atlas lacks, so a misspelt name only shows up when
	 * that region is drawn.
	 */
	public class AssetFish {
		public final TextureAtlas.AtlasRegion jellyfish1;
		public final TextureAtlas.AtlasRegion jellyfish2;
		public final TextureAtlas.AtlasRegion urchin;
		public final TextureAtlas.AtlasRegion spike;
		public final TextureAtlas.AtlasRegion pufferfish1;
		public final TextureAtlas.AtlasRegion pufferfish2;
		public final TextureAtlas.AtlasRegion fishbone1;
		public final TextureAtlas.AtlasRegion fishbone2;
		public final TextureAtlas.AtlasRegion jellybone1;
		public final TextureAtlas.AtlasRegion jellybone2;
		public final TextureAtlas.AtlasRegion pufferbone1;
		public final TextureAtlas.AtlasRegion pufferbone2;
		public final TextureAtlas.AtlasRegion unchinbone1;
		public final TextureAtlas.AtlasRegion unchinbone2;
		public final TextureAtlas.AtlasRegion coralfish1;
		public final TextureAtlas.AtlasRegion coralfish2;

		public AssetFish(TextureAtlas atlas) {
			jellyfish1 = atlas.findRegion("jellyfish1");
			jellyfish2 = atlas.findRegion("jellyfish2");
			urchin = atlas.findRegion("urchin");
			spike = atlas.findRegion("spike");
			pufferfish1 = atlas.findRegion("pufferfish1");
			pufferfish2 = atlas.findRegion("pufferfish2");
			fishbone1 = atlas.findRegion("fishbone1");
			fishbone2 = atlas.findRegion("fishbone2");
			jellybone1 = atlas.findRegion("jellybone1");
			jellybone2 = atlas.findRegion("jellybone2");
			pufferbone1 = atlas.findRegion("pufferbone1");
			pufferbone2 = atlas.findRegion("pufferbone2");
			unchinbone1 = atlas.findRegion("unchinbone1");
			unchinbone2 = atlas.findRegion("unchinbone2");
			coralfish1 = atlas.findRegion("coralfish1");
			coralfish2 = atlas.findRegion("coralfish2");
		}

	}

	/**
	 * Built directly from .fnt files, not through the manager, which is why dispose frees them by
	 * hand.
	 */
	public class AssetFonts {
		public final BitmapFont defaultSmall;
		public final BitmapFont defaultNormal;
		public final BitmapFont defaultBig;

		public AssetFonts() {
			// create three fonts from the Skranji bitmap fonts
			defaultSmall = new BitmapFont(Gdx.files.internal("images/fonts/skranji-20.fnt"), true);
			defaultNormal = new BitmapFont(Gdx.files.internal("images/fonts/skranji-22.fnt"), true);
			defaultBig = new BitmapFont(Gdx.files.internal("images/fonts/skranji-25.fnt"), true);

			// enable linear texture filtering for smooth fonts
			defaultSmall.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			defaultNormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			defaultBig.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

	}
	
	/**
	 * Field names mostly match the region names, with two exceptions: barrierbar reads "bar" and
	 * sonicboom reads "sonicblast". Search by the region string when tracing an atlas entry.
	 */
	public class AssetUI {

		public final TextureAtlas.AtlasRegion barrierbar;
		public final TextureAtlas.AtlasRegion gamescore1;
		public final TextureAtlas.AtlasRegion gamescore2;
		public final TextureAtlas.AtlasRegion gamescore3;
		public final TextureAtlas.AtlasRegion gamescoreplus;
		public final TextureAtlas.AtlasRegion doublehit;
		public final TextureAtlas.AtlasRegion tripplehit;
		public final TextureAtlas.AtlasRegion epichit;
		public final TextureAtlas.AtlasRegion lightning1;
		public final TextureAtlas.AtlasRegion lightning2;
		public final TextureAtlas.AtlasRegion lightning3;
		public final TextureAtlas.AtlasRegion lightning4;
		public final TextureAtlas.AtlasRegion pausebutton;
		public final TextureAtlas.AtlasRegion playbutton;
		public final TextureAtlas.AtlasRegion musicon;
		public final TextureAtlas.AtlasRegion musicoff;
		public final TextureAtlas.AtlasRegion soundon;
		public final TextureAtlas.AtlasRegion soundoff;
		public final TextureAtlas.AtlasRegion gameplayreplay;
		public final TextureAtlas.AtlasRegion gameplayhome;
		public final TextureAtlas.AtlasRegion gameplayplay;
		public final TextureAtlas.AtlasRegion wateroverlay;
		public final TextureAtlas.AtlasRegion sonicboom;
		public final TextureAtlas.AtlasRegion splash;
		public final TextureAtlas.AtlasRegion orb;
		public final TextureAtlas.AtlasRegion xmark;
		public final TextureAtlas.AtlasRegion gamescorebg;
		public final TextureAtlas.AtlasRegion wavepowerbg;
		public final TextureAtlas.AtlasRegion wavepowerbar;
		public final TextureAtlas.AtlasRegion wavepowerbarlow;
		public final TextureAtlas.AtlasRegion dragonspin;
		public final TextureAtlas.AtlasRegion mangosteenbomb;

		public AssetUI(TextureAtlas atlas) {
			barrierbar = atlas.findRegion("bar");
			gamescore1 = atlas.findRegion("gamescore1");
			gamescore2 = atlas.findRegion("gamescore2");
			gamescore3 = atlas.findRegion("gamescore3");
			gamescoreplus = atlas.findRegion("gamescoreplus");
			doublehit = atlas.findRegion("doublehit");
			tripplehit = atlas.findRegion("tripplehit");
			epichit = atlas.findRegion("epichit");
			lightning1 = atlas.findRegion("lightning1");
			lightning2 = atlas.findRegion("lightning2");
			lightning3 = atlas.findRegion("lightning3");
			lightning4 = atlas.findRegion("lightning4");
			pausebutton = atlas.findRegion("pausebutton");
			playbutton = atlas.findRegion("playbutton");
			musicon = atlas.findRegion("musicon");
			musicoff = atlas.findRegion("musicoff");
			soundoff = atlas.findRegion("soundoff");
			soundon = atlas.findRegion("soundon");
			gameplayreplay = atlas.findRegion("gameplayreplay");
			gameplayhome = atlas.findRegion("gameplayhome");
			gameplayplay = atlas.findRegion("gameplayplay");
			wateroverlay = atlas.findRegion("wateroverlay");
			sonicboom = atlas.findRegion("sonicblast");
			splash = atlas.findRegion("splash");
			orb = atlas.findRegion("orb");
			xmark = atlas.findRegion("xmark");
			gamescorebg = atlas.findRegion("gamescorebg");
			wavepowerbg = atlas.findRegion("wavepowerbg");
			wavepowerbar = atlas.findRegion("wavepowerbar");
			wavepowerbarlow = atlas.findRegion("wavepowerbarlow");
			dragonspin = atlas.findRegion("dragonspin");
			mangosteenbomb = atlas.findRegion("mangosteenbomb");
		}

	}
	
	/**
	 * Each of the four fruits has three regions, numbered to match the life count that the fruit
	 * classes' getTexture switches on; dragonfruit has only one.
	 */
	public class AssetFruit {

		public final TextureAtlas.AtlasRegion cherries1;
		public final TextureAtlas.AtlasRegion cherries2;
		public final TextureAtlas.AtlasRegion cherries3;
		public final TextureAtlas.AtlasRegion apple1;
		public final TextureAtlas.AtlasRegion apple2;
		public final TextureAtlas.AtlasRegion apple3;
		public final TextureAtlas.AtlasRegion strawberries1;
		public final TextureAtlas.AtlasRegion strawberries2;
		public final TextureAtlas.AtlasRegion strawberries3;
		public final TextureAtlas.AtlasRegion melon1;
		public final TextureAtlas.AtlasRegion melon2;
		public final TextureAtlas.AtlasRegion melon3;
		public final TextureAtlas.AtlasRegion dragonfruit;

		public AssetFruit(TextureAtlas atlas) {
			cherries1 = atlas.findRegion("cherries1");
			cherries2 = atlas.findRegion("cherries2");
			cherries3 = atlas.findRegion("cherries3");
			apple1 = atlas.findRegion("apple1");
			apple2 = atlas.findRegion("apple2");
			apple3 = atlas.findRegion("apple3");
			strawberries1 = atlas.findRegion("strawberries1");
			strawberries2 = atlas.findRegion("strawberries2");
			strawberries3 = atlas.findRegion("strawberries3");
			melon1 = atlas.findRegion("melon1");
			melon2 = atlas.findRegion("melon2");
			melon3 = atlas.findRegion("melon3");
			dragonfruit = atlas.findRegion("dragonfruit");
		}

	}
	
	public class AssetBarrier {

		/**
		 * Ripple sprites from the objects atlas: one for a part and one for a full ripple.
		 */
		public final TextureAtlas.AtlasRegion wripplepart;
		public final TextureAtlas.AtlasRegion wripplefull;

		public AssetBarrier(TextureAtlas atlas) {
			wripplepart = atlas.findRegion("wripplepart");
			wripplefull = atlas.findRegion("wripplefull");
		}

	}

	/**
	 * Fetches the sounds that init queued, by path and type. Each path must exactly match its
	 * string in init, or get finds no loaded asset.
	 */
	public class AssetSounds {
		public final Sound bite;
		public final Sound splash;
		public final Sound bubblepop;
		public final Sound cannon;
		public final Sound thunder;
		public final Sound explosion;
		public final Sound fire;
		/**
		 * Fruit plays this sound as buzzer when a ripple part hits it.
		 */
		public final Sound buzzer;
		public final Sound liquid;
		public final Sound click;
		public final Sound pouring;
		public final Sound gamecomplete;
		public final Sound gameover;
		public final Sound newhighscore;
		
		public AssetSounds(AssetManager am) {
			bite = am.get("sounds/funny_bite.mp3", Sound.class);
			splash = am.get("sounds/water_splash.mp3", Sound.class);
			bubblepop = am.get("sounds/bubblepop.mp3", Sound.class);
			cannon = am.get("sounds/punch.mp3", Sound.class);
			thunder = am.get("sounds/thunder.mp3", Sound.class);
			explosion = am.get("sounds/explosion.mp3", Sound.class);
			fire = am.get("sounds/fire.mp3", Sound.class);
			buzzer = am.get("sounds/beep.mp3", Sound.class);
			liquid = am.get("sounds/liquid.mp3", Sound.class);
			click =  am.get("sounds/click.mp3", Sound.class);
			pouring = am.get("sounds/pouring.mp3", Sound.class);
			gamecomplete =  am.get("sounds/gamecomplete.mp3", Sound.class);
			gameover =  am.get("sounds/gameover.mp3", Sound.class);
			newhighscore =  am.get("sounds/newhighscore.mp3", Sound.class);
		}
	}

	/**
	 * The single background track; the manager owns this Music object and frees it in dispose.
	 */
	public class AssetMusic {
		public final Music song01;

		public AssetMusic(AssetManager am) {
			song01 = am.get("music/main_track.mp3", Music.class);
		
		}
	}
	
	/**
	 * Background textures loaded with the mipmap parameter in init and looked up by the same path
	 * strings.
	 */
	public class AssetBackgroundTexture {
		public final Texture mainbg;
		public final Texture bluesea;
		public final Texture coralbg;
		public final Texture jellybg;
		public final Texture tropicalmarine;
		public final Texture quickinstructions;
		public final Texture instructions;

		public AssetBackgroundTexture() {
			mainbg = assetManager.get("data/mainbg.jpg", Texture.class);
			bluesea = assetManager.get("data/bluesea.jpg", Texture.class);
			coralbg = assetManager.get("data/coralbg.jpg", Texture.class);
			jellybg = assetManager.get("data/jellybg.jpg", Texture.class);
			tropicalmarine = assetManager.get("data/tropicalmarine.jpg", Texture.class);
			quickinstructions = assetManager.get("data/quickinstructions.jpg", Texture.class);
			instructions = assetManager.get("data/instructions.jpg", Texture.class);

			// Each texture listed below goes through setupImage after its lookup.
			setupImage(mainbg);
			setupImage(bluesea);
			setupImage(coralbg);
			setupImage(jellybg);
			setupImage(quickinstructions);
			setupImage(instructions);
		}

		/**
		 * Sets linear filtering for both shrinking and enlarging and clamps both wrap directions.
		 * Sampling at the image border then repeats the edge pixels instead of wrapping to the far
		 * side.
		 */
		public void setupImage(Texture assetmanager) {
	        assetmanager.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	        assetmanager.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
		}
	}
	
	/**
	 * The field initializers below run before the empty constructor body, and the atlas argument
	 * is not used. Instead, the skin builds its own TextureAtlas from the UI atlas path, separate
	 * from the one the manager loaded.
	 */
	public class AssetLevelSelectSkin {
	      /**
	       * Skin reads its JSON file at Constants.SKIN_UI. This skin and its atlas are freed in
	       * dispose, not by the manager.
	       */
	      public final Skin skin = new Skin(Gdx.files.internal(Constants.SKIN_UI), new TextureAtlas(Constants.TEXTURE_ATLAS_UI));
	      /**
	       * Both Images take a drawable by name from the skin, so the skin must define gameoverbg
	       * and levelcompletebg or construction fails.
	       */
	      public final Image gameOverbg = new Image(skin, "gameoverbg");
	      public final Image levelcompletebg = new Image(skin, "levelcompletebg");

		public AssetLevelSelectSkin(TextureAtlas atlas) {
		}

	}
	
}
