/*
 * Builds the settings screen from AppPreferences: a dark-mode switch, the clock time, and labels
 * for mobile signal, wifi and battery, each row wired to a listener that gets this fragment. A
 * native ad is styled to match the stored theme. onCreate sets activity and preferences, which
 * onCreateView dereferences, so it relies on the Fragment lifecycle running onCreate first. Back
 * opens the activity's menu instead of popping the screen.
 */
package com.torvobex.messagetroll.ui.screen.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.ads.NativeAdsStyle
import app.binding.SettingBase
import app.dialog.ActionClickListener
import app.gallery.DispatchCallback
import e7.SettingClickListener
import app.picker.SettingDialogListener
import app.preferences.AppPreferences
import app.setting.ArrayClickListener
import app.setting.SwitchListener
import app.theme.ThemeMode
import app.ui.listener.ViewClickListener
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.text.suvft.conversation.prank.R

class SettingFragment : Fragment() {

    @JvmField var binding: SettingBase? = null
    @JvmField var activity: MainActivity? = null
    @JvmField var preferences: AppPreferences? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = SettingBase.inflate(inflater, container, false)

        binding!!.settingBackButton.setOnClickListener(ActionClickListener(this))

        binding!!.switchDarkMode.isChecked = preferences!!.isDarkMode()
        binding!!.switchDarkMode.setOnCheckedChangeListener(SwitchListener(this))

        binding!!.currentTime.text = preferences!!.getTimeClock()
        binding!!.settingTime.setOnClickListener(ViewClickListener(this))

        // A stored value of -1 shows the fourth label; any other value is used directly as an
        // index and must be within the array, for example getMobile() of 1 shows
        // mobileOptionNames[1].
        val mobileOptionNames = requireContext().resources.getStringArray(R.array.mobile_signal_and_battery_status)
        if (preferences!!.getMobile() == -1) binding!!.mobileSignalStatus.text = mobileOptionNames[3]
        else  binding!!.mobileSignalStatus.text = mobileOptionNames[preferences!!.getMobile()]
        binding!!.settingMobileSignal.setOnClickListener(SettingClickListener(this, mobileOptionNames))

        val wifiOptionNames = requireContext().resources.getStringArray(R.array.wifi_status)
        // Wifi uses its own array, where -1 shows the third label.
        if (preferences!!.getWifi() == -1) binding!!.wifiSignalStatus.text = wifiOptionNames[2]
        else binding!!.wifiSignalStatus.text = wifiOptionNames[preferences!!.getWifi()]
        binding!!.settingWifiSignal.setOnClickListener(ArrayClickListener(this, wifiOptionNames))

        // Battery reuses the mobile array, so -1 again shows the fourth label.
        val batteryOptionNames = requireContext().resources.getStringArray(R.array.mobile_signal_and_battery_status)
        if (preferences!!.getBattery() == -1) binding!!.batteryStatus.text  =  batteryOptionNames[3]
        else  binding!!.batteryStatus.text  =  batteryOptionNames[preferences!!.getBattery()]
        binding!!.settingBattery.setOnClickListener(SettingDialogListener(this, batteryOptionNames))

        // The ad's theme follows the same dark-mode preference that sets the switch above.
        if (preferences!!.isDarkMode()){
            binding!!.nativeAds.load(NativeAdsStyle(2).apply {
                setTheme(ThemeMode.Dark)
            })
        } else{
            binding!!.nativeAds.load(NativeAdsStyle(2).apply {
                setTheme(ThemeMode.Light)
            })
        }

        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null if the fragment is not attached, and the cast requires the host to be MainActivity.
        activity = getActivity() as MainActivity?
        preferences = AppPreferences.getInstance(requireContext())
        // Tied to this fragment's lifecycle; back goes to the activity's menu instead of
        // navigating up.
        val backPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed()  {
                activity!!.openMenu(DispatchCallback(this@SettingFragment))
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
