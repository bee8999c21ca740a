/*
 * Writes three diagnostic lines to a LogSink: the app name with its version, then the device
 * maker, model, Android release, SDK level and ABI, then the network name with the local IP.
 */
package unnamed

import android.app.Application
import android.os.Build

import com.dtdomau.pro.R

class AppInfoReporter(
    val application: Application,
    info: NetworkInfo
) {
    fun writeDeviceInfo(pc: LogSink) {
        val mobileDesc = (Build.MANUFACTURER + " " + Build.MODEL).uppercase()
        val androidVersionName = Build.VERSION.RELEASE.uppercase()
        val androidSdk = Build.VERSION.SDK_INT.toString()
        // Only the first supported ABI, the most preferred one, is reported.
        val abi = Build.SUPPORTED_ABIS[0].uppercase()

        val appNameString = application.getString(R.string.app_name)
        val versionString = "4.6.3"
        val versionCode = 26

        pc.log(ConfigStore.format(AppLabels.APP_VERSION, appNameString, versionString, versionCode).text as String)
        pc.log(ConfigStore.format(AppLabels.MOBILE_INFO, mobileDesc, androidVersionName, androidSdk, abi).text as String)
        val localIP = NetworkInfo.localIp()
        pc.log(NetworkInfo.displayLine(NetworkInfo.networkName(application), localIP))
    }
}
