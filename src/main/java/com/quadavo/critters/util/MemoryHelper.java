/*
 * Returns destroyed game objects from an active array to their libGDX pool and disposes pooled
 * objects. dispose and free first silently destroy and dispose every active object, then call
 * cleanUp; dispose also disposes and clears the pool.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.GameObject;

public class MemoryHelper {	
	@SuppressWarnings("unchecked")
	public static <T extends GameObject> void cleanUp(Array<T> activeItems, Pool<T> pool) {
		int len = activeItems.size;
		
		// Walks backwards so removeIndex does not shift items still to be visited.
		for (int i = len; --i >= 0; ) {
			T item = activeItems.get(i);
			
			if (item.isDestroyed()) {
				activeItems.removeIndex(i);
				pool.free(item);
			}
			
		}
	}	
	
	@SuppressWarnings("unchecked")
	public static <T extends GameObject> void disposePool(Pool<T> pool) {
		int size = pool.getFree();
		// Loops exactly getFree times, so each obtain hands back an idle object rather than
		// creating one.
		for (int i = 0; i < size; i++) {
			T item = pool.obtain();
			item.dispose();
		}
		pool.clear();		
	}
	
	public static <T extends GameObject> void dispose(Array<T> activeItems, Pool<T> pool) {
		for (T obj : activeItems) {
			obj.destroySilent();
			obj.dispose();
		}
		
		cleanUp(activeItems, pool);
		disposePool(pool);
	}
	
	public static <T extends GameObject> void free(Array<T> activeItems, Pool<T> pool) {
		for (T obj : activeItems) {
			obj.destroySilent();
			obj.dispose();
		}

		cleanUp(activeItems, pool);		
	}
}
