package app.extensions

import com.melmevio.android.data.api.BaseResponse

/**
 * A backend answer succeeded when success is not "false" and no error came with it.
 */
fun BaseResponse.isSuccess(): Boolean = success != "false" && error == null
