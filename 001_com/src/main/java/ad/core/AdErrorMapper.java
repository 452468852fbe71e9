/*
 * Turns a numeric error code into an AdError holding a first argument and a Chinese message, using
 * one static switch with no stored state. Each listed code builds a fresh AdError with 1, except
 * 600101, which builds 0. Any code not listed falls to the default and gets AdError(0, "支持重试"),
 * meaning "retry supported". Every call returns a new object.
 */
package ad.core;

import com.garbefen.topflowengine.error.AdError;

/*
 * 错误码映射
 */
public class AdErrorMapper {

    /**
     * Example: forCode(620001) returns AdError(1, "开屏广告加载超时"), while forCode(620003), which is not
     * listed, returns AdError(0, "支持重试"). Zero and negative codes also reach the default.
     */
    public static AdError forCode(int code) {
        switch (code) {
            case 620900:
                return new AdError(1, "开屏广告被阻拦");
            case 620002:
                return new AdError(1, "开屏广告不支持当前方向");
            case 620001:
                return new AdError(1, "开屏广告加载超时");
            case 500701:
                return new AdError(1, "App未开通任何广告渠道");
            // Several codes carry the same message "不支持重试" (500700, 500424, 600106). Each still
            // has its own case, so changing one of them leaves the others as they are.
            case 500700:
                return new AdError(1, "不支持重试");
            case 500473:
                return new AdError(1, "请求的app不存在");
            case 500436:
                return new AdError(1, "广告单元id与请求的广告类型不匹配");
            case 500435:
                return new AdError(1, "设备的操作系统类型，与请求的app的系统类型不匹配");
            case 500433:
                return new AdError(1, "广告位不存在或是已关闭");
            case 500432:
                return new AdError(1, "广告位不存在");
            case 500430:
                return new AdError(1, "错误的广告位信息");
            case 500428:
                return new AdError(1, "缺少广告信息");
            case 500424:
                return new AdError(1, "不支持重试");
            case 500422:
                return new AdError(1, "请求参数缺少设备信息");
            case 500420:
                return new AdError(1, "已经关闭广告服务");
            case 500402:
                return new AdError(1, "该地区无广告渠道服务");

            case 200000:
                return new AdError(1, "无广告填充");

            case 600900:
                return new AdError(1, "SDK未初始化");
            case 600901:
                return new AdError(1, "广告位为空");
            case 600902:
                return new AdError(1, "策略请求失败");
            case 600903:
                return new AdError(1, "安装失败");

            case 600100:
                return new AdError(1, "网络出错");
            // 600101 is the only listed case here built with 0 instead of 1. It therefore gets the
            // same first argument as an unknown code but keeps its own message.
            case 600101:
                return new AdError(0, "请求出错");
            case 600102:
                return new AdError(1, "未找到该渠道的适配器");
            case 600103:
                return new AdError(1, "配置的策略为空");
            case 600104:
                return new AdError(1, "文件下载错误");
            case 600105:
                return new AdError(1, "下载广告超时");
            case 600106:
                return new AdError(1, "不支持重试");
            case 600107:
                return new AdError(1, "插入数据库失败");
            case 600108:
                return new AdError(1, "协议解析出错");
            case 610002:
                return new AdError(1, "激励视频播放出错");
            case 610003:
                return new AdError(1, "激励视频广告未准备好");
            case 610004:
                return new AdError(1, "广告信息缺失关键信息");
            case 610005:
                return new AdError(1, "下载的文件校验md5出错");
            case 610006:
                return new AdError(1, "激励视频播接口检查出错");
            // Any code outside the cases ends here, including codes handled by the other mappers,
            // such as 6000.
            default:
                return new AdError(0, "支持重试");
        }
    }
}
