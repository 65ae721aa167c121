package com.ls.math.scenery;

import com.b.a.k;
import com.b.a.l;
import com.b.a.m;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Builds the skeleton entirely inside load(), on the thread that updates the AssetManager, using
 * atlasName and scale from the parameters.
 */
@SuppressWarnings("ALL")
public class SkeletonLoader extends SynchronousAssetLoader<k, SkeletonLoaderParameters> {
    private static final String TAG = SkeletonLoader.class.getName();

    public SkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * parameter must be non-null and name an atlas that is already loaded, since manager.get
     * throws otherwise.
     */
    public k loadSkeleton(AssetManager manager, String fileName, SkeletonLoaderParameters parameter) {
        final TextureAtlas atlas = manager.get(parameter.atlasName);
        final m skeletonReader = new m(atlas);
        skeletonReader.a(parameter.scale);
        l skeletonData = skeletonReader.a(resolve(fileName));
        k skeleton = new k(skeletonData);
        return skeleton;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, SkeletonLoaderParameters parameter) {
        return collectDependencies(fileName, parameter);
    }

    public Array<AssetDescriptor> collectDependencies(String fileName, SkeletonLoaderParameters parameter) {
        return null;
    }

    @Override
    public k load(AssetManager manager, String fileName, SkeletonLoaderParameters parameter) {
        return loadSkeleton(manager, fileName, parameter);
    }
}
