/*
 * Collects the settings for one image load and turns them into an ImageRequest2 through build.
 * Most fields start null, meaning unset, and build fills each unset value from the RequestExtras
 * in defaults. Lifecycle, size resolver and scale instead use three tiers: the explicit field, a
 * value carried over from an earlier request, then a value derived from the target view or the
 * context. The second constructor reverses build, seeding a builder from a finished request so it
 * can be changed and built again, and setTarget drops carried values that depended on the old
 * target.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;
import coil.target.ImageViewTarget;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Fallback for every setting left null here; build reads it for bitmap config, precision,
     * parameters, the conversion and recycle flags, cache policies and dispatchers, and also
     * passes it unchanged into the request.
     */
    public RequestExtras defaults;
    public Object data;
    public DrawableTarget target;
    public final ResponseMarker listener;
    public final MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final Bitmap.Config bitmapConfig;
    public ColorSpace colorSpace;
    public final PrecisionMode precision;
    public final Pair fetcherFactory;
    public DecoderFactory decoderFactory;
    public List transformations;
    public final RequestParameters requestParameters;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap tags;
    public final boolean allowConversionToBitmap;
    public final Boolean allowConversion;
    public final Boolean allowRecycle;
    public final boolean premultipliedAlpha;
    public final CacheMode memoryCachePolicy;
    public CacheMode networkCachePolicy;
    public final CacheMode diskCachePolicy;
    public final CoroutineDispatcher fetchDispatcher;
    public final CoroutineDispatcher decodeDispatcher;
    public final CoroutineDispatcher transformDispatcher;
    public final CoroutineDispatcher interceptorDispatcher;
    public final ParameterSetBuilder parametersBuilder;
    public final MemoryCacheKey placeholderMemoryCacheKey;
    public final Integer placeholderResId;
    public final Drawable placeholderDrawable;
    public final Integer errorResId;
    public final Drawable errorDrawable;
    public final Integer fallbackResId;
    public final Drawable fallbackDrawable;
    public final Lifecycle lifecycle;
    public final ValueConverter2 sizeResolver;
    public final ScaleMode scale;
    /**
     * Values computed for an earlier request in the same context; build uses each only when the
     * matching explicit field (lifecycle, sizeResolver, scale) is null, and setTarget clears all
     * three.
     */
    public Lifecycle resolvedLifecycle;
    public ValueConverter2 resolvedSizeResolver;
    public ScaleMode resolvedScale;

    /**
     * Starts a blank builder in which every optional setting is unset, so build takes it from
     * DrawableResolver.defaults; the exceptions are the two flags set true here and the empty
     * transformation list.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DrawableResolver.defaults;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.memoryCacheKey = null;
        this.diskCacheKey = null;
        this.bitmapConfig = null;
        // ColorSpace exists from API 26; below that the field is never assigned and keeps Java's
        // default of null.
        if (Build.VERSION.SDK_INT >= 26) {
            this.colorSpace = null;
        }
        this.precision = null;
        this.fetcherFactory = null;
        this.decoderFactory = null;
        // Starts as an empty list rather than null, so a request built without setTransformations
        // still receives a list.
        this.transformations = EmptyItems.INSTANCE;
        this.requestParameters = null;
        this.headersBuilder = null;
        this.tags = null;
        this.allowConversionToBitmap = true;
        this.allowConversion = null;
        this.allowRecycle = null;
        this.premultipliedAlpha = true;
        this.memoryCachePolicy = null;
        this.networkCachePolicy = null;
        this.diskCachePolicy = null;
        this.fetchDispatcher = null;
        this.decodeDispatcher = null;
        this.transformDispatcher = null;
        this.interceptorDispatcher = null;
        this.parametersBuilder = null;
        this.placeholderMemoryCacheKey = null;
        this.placeholderResId = null;
        this.placeholderDrawable = null;
        this.errorResId = null;
        this.errorDrawable = null;
        this.fallbackResId = null;
        this.fallbackDrawable = null;
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
        this.resolvedLifecycle = null;
        this.resolvedSizeResolver = null;
        this.resolvedScale = null;
    }

    /**
     * Resolves every setting and creates the request without writing to any builder field, so
     * build can be called repeatedly with the same result. A null data becomes NullData.INSTANCE
     * so the request always carries a data object.
     */
    public final ImageRequest2 build() {
        Context context = this.context;
        Object data = this.data;
        Object resolvedData = data == null ? NullData.INSTANCE : data;
        DrawableTarget target = this.target;
        ResponseMarker listener = this.listener;
        MemoryCacheKey memoryCacheKey = this.memoryCacheKey;
        String diskCacheKey = this.diskCacheKey;
        Bitmap.Config config = this.bitmapConfig;
        // Example: with bitmapConfig null and defaults.bitmapConfig set to ARGB_8888 the request
        // gets ARGB_8888; a value set on the builder always wins over the default.
        if (config == null) {
            config = this.defaults.bitmapConfig;
        }
        ColorSpace colorSpace = this.colorSpace;
        PrecisionMode precision = this.precision;
        if (precision == null) {
            precision = this.defaults.precision;
        }
        Pair fetcherFactory = this.fetcherFactory;
        DecoderFactory decoderFactory = this.decoderFactory;
        List transformations = this.transformations;
        RequestParameters parameters = this.requestParameters;
        if (parameters == null) {
            parameters = this.defaults.parameters;
        }
        Headers.Builder builder = this.headersBuilder;
        Headers headers;
        // Headers.Builder.build makes an immutable Headers snapshot, so later edits to
        // headersBuilder do not change a request that was already built.
        if (builder != null) {
            headers = builder.build();
        } else {
            headers = null;
        }
        if (headers == null) {
            headers = Utils.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] configs = Utils.configs;
        }
        LinkedHashMap tagsMap = this.tags;
        TagSet tagSet;
        if (tagsMap != null) {
            // Tags here and the parameter set further down are wrapped in their own holder types;
            // an absent map gives the shared EMPTY instance instead of null.
            tagSet = new TagSet(BooleanUtils.toMap(tagsMap));
        } else {
            tagSet = null;
        }
        TagSet tags = tagSet == null ? TagSet.EMPTY : tagSet;
        boolean allowConversionToBitmap = this.allowConversionToBitmap;
        Boolean allowConversion = this.allowConversion;
        // The Boolean wrappers let null mean unset: null takes the default, while an explicit true
        // or false overrides it.
        boolean allowConversionValue = allowConversion != null ? allowConversion.booleanValue() : this.defaults.allowConversion;
        Boolean allowRecycle = this.allowRecycle;
        boolean allowRecycleValue = allowRecycle != null ? allowRecycle.booleanValue() : this.defaults.allowRecycle;
        boolean premultipliedAlpha = this.premultipliedAlpha;
        CacheMode memoryCachePolicy = this.memoryCachePolicy;
        if (memoryCachePolicy == null) {
            memoryCachePolicy = this.defaults.memoryCachePolicy;
        }
        CacheMode networkCachePolicy = this.networkCachePolicy;
        if (networkCachePolicy == null) {
            networkCachePolicy = this.defaults.networkCachePolicy;
        }
        CacheMode diskCachePolicy = this.diskCachePolicy;
        if (diskCachePolicy == null) {
            diskCachePolicy = this.defaults.diskCachePolicy;
        }
        CoroutineDispatcher fetchDispatcher = this.fetchDispatcher;
        if (fetchDispatcher == null) {
            fetchDispatcher = this.defaults.fetchDispatcher;
        }
        CoroutineDispatcher decodeDispatcher = this.decodeDispatcher;
        if (decodeDispatcher == null) {
            decodeDispatcher = this.defaults.decodeDispatcher;
        }
        CoroutineDispatcher transformDispatcher = this.transformDispatcher;
        if (transformDispatcher == null) {
            transformDispatcher = this.defaults.transformDispatcher;
        }
        CoroutineDispatcher interceptorDispatcher = this.interceptorDispatcher;
        if (interceptorDispatcher == null) {
            interceptorDispatcher = this.defaults.interceptorDispatcher;
        }
        Lifecycle lifecycle = this.lifecycle;
        // Tier order: explicit lifecycle, then resolvedLifecycle, then a lookup through the target
        // view's context or, without a view target, through the builder's context.
        if (lifecycle == null) {
            lifecycle = this.resolvedLifecycle;
            if (lifecycle == null) {
                DrawableTarget currentTarget = this.target;
                Context lifecycleContext;
                if (currentTarget instanceof ViewBoundTarget) {
                    lifecycleContext = ((ViewBoundTarget) currentTarget).getView().getContext();
                } else {
                    lifecycleContext = context;
                }
                // Unwrap context wrappers until a lifecycle owner is found
                while (true) {
                    Lifecycle found;
                    if (lifecycleContext instanceof LifecycleOwner) {
                        found = ((LifecycleOwner) lifecycleContext).getLifecycle();
                    } else {
                        // Each ContextWrapper is peeled to its base context and checked again, so
                        // an activity wrapped twice is reached on the third pass; a context that
                        // is neither an owner nor a wrapper ends the search.
                        if (lifecycleContext instanceof ContextWrapper) {
                            lifecycleContext = ((ContextWrapper) lifecycleContext).getBaseContext();
                            continue;
                        }
                        found = null;
                    }
                    // With no LifecycleOwner anywhere in the chain the request falls back to
                    // GlobalLifecycle.INSTANCE, so lifecycle is never null past this point.
                    lifecycle = found == null ? GlobalLifecycle.INSTANCE : found;
                    break;
                }
            }
        }
        ValueConverter2 explicitSizeResolver = this.sizeResolver;
        ValueConverter2 sizeResolver;
        // Same tiers as the lifecycle: explicit resolver, then the carried-over one, then one
        // derived from the target.
        if (explicitSizeResolver == null) {
            sizeResolver = this.resolvedSizeResolver;
            if (sizeResolver == null) {
                DrawableTarget currentTarget = this.target;
                if (currentTarget instanceof ViewBoundTarget) {
                    View view = ((ViewBoundTarget) currentTarget).getView();
                    boolean unscaled = false;
                    if (view instanceof ImageView) {
                        ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                        // For CENTER and MATRIX the resolver does not depend on the view; any
                        // other scale type, or a view that is not an ImageView, is sized through
                        // ViewSizeParams(view, true).
                        unscaled = scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX;
                    }
                    if (unscaled) {
                        ViewConstraints constraints = ViewConstraints.DEFAULT;
                        sizeResolver = new ConstantStateProvider();
                    } else {
                        sizeResolver = new ViewSizeParams(view, true);
                    }
                } else {
                    // A target that is not view-bound, or no target at all, is sized from the
                    // context.
                    sizeResolver = new ContextSizeResolver(context);
                }
            }
        } else {
            sizeResolver = explicitSizeResolver;
        }
        ScaleMode scale = this.scale;
        if (scale == null) {
            scale = this.resolvedScale;
            if (scale == null) {
                // The view used for scale comes from an explicit ViewSizeParams resolver when it
                // has one, otherwise from the target's view; a resolver derived above is not
                // consulted here.
                ViewSizeParams viewSizeParams = explicitSizeResolver instanceof ViewSizeParams ? (ViewSizeParams) explicitSizeResolver : null;
                View scaleView;
                if (viewSizeParams == null || (scaleView = viewSizeParams.view) == null) {
                    DrawableTarget currentTarget = this.target;
                    ViewBoundTarget viewTarget = currentTarget instanceof ViewBoundTarget ? (ViewBoundTarget) currentTarget : null;
                    scaleView = viewTarget != null ? viewTarget.getView() : null;
                }
                if (scaleView instanceof ImageView) {
                    ImageView imageView = (ImageView) scaleView;
                    Bitmap.Config[] configs = Utils.configs;
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    // Scale types go through a switch table indexed by ordinal, and a null scale
                    // type gives -1; entries 1 to 4 choose FIT and any other entry chooses FILL,
                    // while a missing view or one that is not an ImageView gets FIT.
                    int index = scaleType == null ? -1 : CollapseSupportPanelAction.$SwitchMap$com$free$vpn$proxy$hotspot$of0[scaleType.ordinal()];
                    if (index == 1 || index == 2 || index == 3 || index == 4) {
                        scale = ScaleMode.FIT;
                    } else {
                        scale = ScaleMode.FILL;
                    }
                } else {
                    scale = ScaleMode.FIT;
                }
            }
        }
        ParameterSetBuilder parametersBuilder = this.parametersBuilder;
        ParameterSet parameterSet;
        if (parametersBuilder != null) {
            parameterSet = new ParameterSet(BooleanUtils.toMap(parametersBuilder.entries));
        } else {
            parameterSet = null;
        }
        if (parameterSet == null) {
            parameterSet = ParameterSet.EMPTY;
        }
        MemoryCacheKey placeholderMemoryCacheKey = this.placeholderMemoryCacheKey;
        Integer placeholderResId = this.placeholderResId;
        Drawable placeholderDrawable = this.placeholderDrawable;
        Integer errorResId = this.errorResId;
        Drawable errorDrawable = this.errorDrawable;
        Integer fallbackResId = this.fallbackResId;
        Drawable fallbackDrawable = this.fallbackDrawable;
        // the values as set on this builder, before defaults were applied
        RequestDefaults requestDefaults = new RequestDefaults(this.lifecycle, this.sizeResolver, this.scale, this.fetchDispatcher, this.decodeDispatcher, this.transformDispatcher, this.interceptorDispatcher, this.requestParameters, this.precision, this.bitmapConfig, this.allowConversion, this.allowRecycle, this.memoryCachePolicy, this.networkCachePolicy, this.diskCachePolicy);
        // The request keeps both the raw builder values and this defaults object, which lets the
        // copy constructor restore unset fields as unset, so a rebuilt request still follows the
        // defaults instead of freezing earlier resolved values.
        RequestExtras defaults = this.defaults;
        return new ImageRequest2(context, resolvedData, target, listener, memoryCacheKey, diskCacheKey, config, colorSpace, precision, fetcherFactory, decoderFactory, transformations, parameters, headers, tags, allowConversionToBitmap, allowConversionValue, allowRecycleValue, premultipliedAlpha, memoryCachePolicy, networkCachePolicy, diskCachePolicy, fetchDispatcher, decodeDispatcher, transformDispatcher, interceptorDispatcher, lifecycle, sizeResolver, scale, parameterSet, placeholderMemoryCacheKey, placeholderResId, placeholderDrawable, errorResId, errorDrawable, fallbackResId, fallbackDrawable, requestDefaults, defaults);
    }

    /**
     * The carried lifecycle, size resolver and scale were derived from the old target's view;
     * clearing them makes the next build derive them again from the new ImageView.
     */
    public final void setTarget(ImageView imageView) {
        this.target = new ImageViewTarget(imageView);
        this.resolvedLifecycle = null;
        this.resolvedSizeResolver = null;
        this.resolvedScale = null;
    }

    /**
     * Replaces any earlier list with the given transforms, kept in argument order.
     */
    public final void setTransformations(CircleCropTransform... transforms) {
        this.transformations = BooleanUtils.toUnmodifiable(ArrayUtils2.toList(transforms));
    }

    /**
     * Copies a built request back into builder form. Settings that have defaults are read from
     * request.defaults, the raw values captured before resolution, so a setting unset in the
     * original stays unset here; the rest come from the resolved request fields.
     */
    public ImageRequestBuilder(ImageRequest2 request, Context context) {
        this.context = context;
        this.defaults = request.extras;
        this.data = request.data;
        this.target = request.target;
        this.listener = request.listener;
        this.memoryCacheKey = request.memoryCacheKey;
        this.diskCacheKey = request.diskCacheKey;
        RequestDefaults requestDefaults = request.defaults;
        this.bitmapConfig = requestDefaults.bitmapConfig;
        if (Build.VERSION.SDK_INT >= 26) {
            this.colorSpace = request.colorSpace;
        }
        this.precision = requestDefaults.precision;
        this.fetcherFactory = request.fetcherFactory;
        this.decoderFactory = request.decoderFactory;
        this.transformations = request.transformations;
        this.requestParameters = requestDefaults.parameters;
        // newBuilder gives a separate builder, so header edits here do not reach the original
        // request's Headers.
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapFactory.toMutableMap(request.tags.map);
        this.allowConversionToBitmap = request.allowConversionToBitmap;
        this.allowConversion = requestDefaults.allowConversion;
        this.allowRecycle = requestDefaults.allowRecycle;
        this.premultipliedAlpha = request.premultipliedAlpha;
        this.memoryCachePolicy = requestDefaults.memoryCachePolicy;
        this.networkCachePolicy = requestDefaults.networkCachePolicy;
        this.diskCachePolicy = requestDefaults.diskCachePolicy;
        this.fetchDispatcher = requestDefaults.fetchDispatcher;
        this.decodeDispatcher = requestDefaults.decodeDispatcher;
        this.transformDispatcher = requestDefaults.transformDispatcher;
        this.interceptorDispatcher = requestDefaults.interceptorDispatcher;
        // Parameters are reopened into a builder, and build turns them back into a ParameterSet.
        this.parametersBuilder = new ParameterSetBuilder(request.parameters);
        this.placeholderMemoryCacheKey = request.placeholderMemoryCacheKey;
        this.placeholderResId = request.placeholderResId;
        this.placeholderDrawable = request.placeholderDrawable;
        this.errorResId = request.errorResId;
        this.errorDrawable = request.errorDrawable;
        this.fallbackResId = request.fallbackResId;
        this.fallbackDrawable = request.fallbackDrawable;
        this.lifecycle = requestDefaults.lifecycle;
        this.sizeResolver = requestDefaults.sizeResolver;
        this.scale = requestDefaults.scale;
        ScaleMode scale;
        // resolved values only carry over when the context is the same
        if (request.context == context) {
            this.resolvedLifecycle = request.lifecycle;
            this.resolvedSizeResolver = request.sizeResolver;
            scale = request.scale;
        } else {
            // With a different context all three carried values are dropped, so build derives them
            // again from the new context or target.
            scale = null;
            this.resolvedLifecycle = null;
            this.resolvedSizeResolver = null;
        }
        this.resolvedScale = scale;
    }
}
