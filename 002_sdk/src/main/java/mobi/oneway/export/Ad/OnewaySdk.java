package mobi.oneway.export.Ad;

import android.content.Context;

import mobi.oneway.sdk.ads.SdkFacade;

/**
 * The SDK's public entry: {@link SdkFacade} under the name apps call.
 */
public class OnewaySdk extends SdkFacade {

    /**
     * Same as the inherited init(context, appId); either name may be called.
     */
    public static void configure(Context context, String appId) {
        init(context, appId);
    }
}
