/*
 * Turns a failed-request code into a new AdError whose first argument is 0 on every path that
 * carries the retry-allowed message 支持重试 and 1 on every other path. Codes not listed fall to the
 * default, which also yields 0 with that message; for example -9 gives AdError(0, 支持重试) while -8
 * gives AdError(1, 请求频率太高).
 */
package ad.core;

import com.garbefen.topflowengine.error.AdError;

/**
 * @ClassName RequestErrorMapper
 * @Description 发起请求失败
 */
public class RequestErrorMapper {

    public static AdError toError(int errorCode) {
        AdError error;

        // The -12 to -10, -7 to -3 and 20001 cases return the same result as the default branch.
        switch (errorCode) {
            case -12:
            case -11:
            case -10:
                error = new AdError(0, "支持重试");
                break;
            case -8:
                error = new AdError(1, "请求频率太高");
                break;
            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
                error = new AdError(0, "支持重试");
                break;
            case -2:
                error = new AdError(1, "检查网络连接或者查看是否设置了代理");
                break;
            case -1:
            case 101:
            case 102:
            case 103:
            case 107:
            case 108:
            case 109:
                error = new AdError(1, "不支持重试");
                break;
            case 20001:
                error = new AdError(0, "支持重试");
                break;
            case 40001:
            case 40004:
            case 40005:
            case 40006:
            case 40007:
            case 40008:
            case 40009:
            case 40013:
            case 40016:
            case 40018:
            case 40019:
            case 40020:
            case 40021:
            case 40022:
            case 40024:
            case 40025:
            case 40029:
            case 50001:
            case 60007:
                error = new AdError(1, "不支持重试");
                break;
            // 40026 is the only listed 4xxxx code with its own message; the other listed 4xxxx
            // codes, 50001 and 60007 share the no-retry message.
            case 40026:
                error = new AdError(1, "海外ip请求中国服务器导致");
                break;
            default:
                error = new AdError(0, "支持重试");
                break;
        }
        return error;
    }
}
