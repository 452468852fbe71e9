package ad.core;

import com.garbefen.topflowengine.model.TopFlowError;

/*
 * 简版错误码
 */
public class SimpleErrorMapper {

    public static TopFlowError forCode(int code) {
        switch (code) {
            case 10000:
                return new TopFlowError(0, "支持重试");

            default:
                return new TopFlowError(0, "支持重试");
        }
    }
}
