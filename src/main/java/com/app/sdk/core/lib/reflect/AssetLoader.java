/*
 * Builds an AssetManager through reflection. It loads a class by a decoded name, creates it with
 * its no-argument constructor and calls a decoded method with filepath. It then returns the
 * wrapped instance cast to AssetManager.
 */
package com.app.sdk.core.lib.reflect;

import android.content.res.AssetManager;

import com.app.sdk.core.lib.codec.StringDecoder;

public class AssetLoader {

	public static AssetManager createAssetManager(String filepath){
		AssetManager am = null;
		
		Reflect r = Reflect.forName(StringDecoder.decode("",""));
		
		r = r.newInstance();
		r.call(StringDecoder.decode("",""), filepath);
		// get() casts without checking, so a wrong result type fails with ClassCastException here.
		am = r.get();
		
		return am;
	}
}
