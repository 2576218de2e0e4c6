package com.belvalix.bean.im.utils;

import com.belvalix.bean.im.bean.ErrorMessage;

/**
 * <pre>
 *     文件名   : ConnectCallback
 *     描述说明 : im连接回调
 * </pre>
 */

public interface ConnectCallback {
	/**
	 * Called with a message when the IM connection succeeds; onError carries failures.
	 */
	void onSuccess(String successMessage);
	void onError(ErrorMessage errorMessage);
}
