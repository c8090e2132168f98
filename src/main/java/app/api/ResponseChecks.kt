package app.api

import com.melmevio.android.data.api.BaseResponse

/**
 * The backend writes success as a string: anything but "false", with no error, is a success.
 */
fun BaseResponse.isOk(): Boolean = success != "false" && error == null
