/*
 * Receives a request's outcome: the response body on success, otherwise an ErrorMessage.
 */
package com.talrirex.feiniao.net.callback;

import com.talrirex.feiniao.ad.ErrorMessage;

public interface RequestCallback {
  void onSuccess(String response);
  void onError(ErrorMessage error);
}
