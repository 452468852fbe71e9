package ads.csj;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * The app's limits on what the CSJ SDK may read; the SDK's defaults apply.
 */
public class CsjCustomController extends TTCustomController {
}
