/*
 * Turns a server error code into a new AdError, pairing a fixed message with a first argument of
 * 1, except for 40004 and every unlisted code, which get 0 and the retry-allowed message 支持重试. For
 * example 330001 gives AdError(1, posId未注册) and 12345 gives AdError(0, 支持重试).
 */
package ad.core;

import com.garbefen.topflowengine.error.AdError;

/**
 * @ClassName ServerErrorMapper
 * @Description 服务端错误码转换
 */
public class ServerErrorMapper {

    public static AdError toError(int errorCode) {
        AdError error;

        // The 31xxxx and 32xxxx cases carry appId or account messages and the 33xxxx cases posId
        // messages; 100001 to 100003 report bad parameters, a server error and a disallowed
        // operation.
        switch (errorCode) {
            case 320002:
                error = new AdError(1, "appId对应账号\u2f46效");
                break;
            case 320003:
                error = new AdError(1, "appId对应账号已封禁");
                break;
            // 40001 and 40004 also appear in RequestErrorMapper, where both give 1 with the
            // no-retry message, so which mapper is used decides how these numbers are read.
            case 40001:
                error = new AdError(1, "没有\u2f79络");
                break;
            case 40002:
                error = new AdError(1, "数据解析失败");
                break;
            case 40003:
                error = new AdError(1, "\u2f34告数据为空");
                break;
            case 40004:
                error = new AdError(0, "支持重试");
                break;
            case 100001:
                error = new AdError(1, "参数有误");
                break;
            case 100002:
                error = new AdError(1, "服务器错误");
                break;
            case 100003:
                error = new AdError(1, "不允许的操作");
                break;
            case 100004:
                error = new AdError(1, "服务不可\u2f64");
                break;
            case 310001:
                error = new AdError(1, "appId未注册");
                break;
            case 310002:
                error = new AdError(1, "appId\u2f46效");
                break;
            case 310003:
                error = new AdError(1, "appId已封禁");
                break;
            case 310004:
                error = new AdError(1, "包名不一致");
                break;
            case 310005:
                error = new AdError(1, "操作系统与注册的不\u2f00致");
                break;
            case 330001:
                error = new AdError(1, "posId未注册");
                break;
            case 330002:
                error = new AdError(1, "posId\u2f46效");
                break;
            case 330003:
                error = new AdError(1, "posId已封禁");
                break;
            case 330004:
                error = new AdError(1, "posId与注册的appId信息不\u2f00致");
                break;
            default:
                error = new AdError(0, "支持重试");
                break;
        }

        return error;
    }
}
