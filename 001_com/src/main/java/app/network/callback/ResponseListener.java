/*
 * Callback contract for a network response: implementers receive a session object, the status code
 * with headers, and data buffers tagged with a type and an index.
 */
package app.network.callback;

import anet.channel.bytes.ByteArray;

import java.util.List;
import java.util.Map;

public interface ResponseListener {

    void onSessionCreated(anetwork.channel.aidl.a_2 session);

    /**
     * 数据回调
     */
    void onDataReceived(int dataType, int dataIndex, ByteArray buffer);

    /**
     * @param httpCode 网络请求状态码
     * @param responseHeaders  返回的的Headers
     */
    void onResponseCode(int httpCode, Map<String, List<String>> responseHeaders);
}
