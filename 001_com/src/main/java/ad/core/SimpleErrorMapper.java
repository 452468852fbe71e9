/*
 * Returns a new AdError(0, "支持重试") for every code, whether 10000 or any other value.
 */
package ad.core;

import com.garbefen.topflowengine.error.AdError;

/*
 * 简版错误码
 */
public class SimpleErrorMapper {

    public static AdError forCode(int code) {
        switch (code) {
            case 10000:
                return new AdError(0, "支持重试");

            default:
                return new AdError(0, "支持重试");
        }
    }
}
