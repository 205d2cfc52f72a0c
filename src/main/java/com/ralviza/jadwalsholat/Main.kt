/*
 * Main screen of the prayer schedule: it resolves the user's position, builds today's and
 * tomorrow's PrayerTimes into shared companion fields, and shows the next prayer with a live
 * countdown. onCreate wires the views, the drawer menu, the two-page pager, the permission and tip
 * dialogs, and a main-looper Handler that finishes any calculation done through CalcMethodLocator.
 * onResume does the actual schedule work. It picks auto or manual coordinates, gets a fix from the
 * fused provider or GPSTracker when none is stored, and then either computes PrayerTimes directly
 * or passes the Handler to CalcMethodLocator. Every path ends in updateNextPrayer, which sets
 * nextPrayerTime, and the countdown coroutine reads that value once a second. EventBus events 13
 * and 18 feed back into onEvent: a new location triggers a refresh, and the blink timer drives the
 * day-label animation.
 */
package com.ralviza.jadwalsholat

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.ralviza.jadwalsholat.model.CalculationMethodEnum
import com.ralviza.jadwalsholat.model.UserLocation
import com.ralviza.jadwalsholat.system.GPSTracker
import com.ralviza.jadwalsholat.system.service.AlarmAdzanService
import com.ralviza.jadwalsholat.ui.AboutActivity
import com.ralviza.jadwalsholat.ui.ActivityReminderAlert
import com.ralviza.jadwalsholat.ui.CompasActivity
import com.ralviza.jadwalsholat.ui.DzikirListActivity
import com.ralviza.jadwalsholat.ui.Jadwal30Activity
import com.ralviza.jadwalsholat.ui.ManualActivity
import com.ralviza.jadwalsholat.ui.MapsActivity
import com.ralviza.jadwalsholat.ui.SettingActivity
import com.ralviza.jadwalsholat.ui.TasbihActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.viewpagerindicator.LinePageIndicator

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.BaseActivity
import unnamed.CalcMethodLocator
import unnamed.EventBus
import unnamed.Preferences
import unnamed.PrayerCalculator
import unnamed.PrayerTimes
import unnamed.ScheduleHelper
import unnamed.HijriDate
import unnamed.TimeFormatter
import unnamed.JadwalTextFormatter
import unnamed.TipService
import unnamed.AdsManager
import unnamed.GoogleLocationListener
import unnamed.PagerAdapter
import unnamed.MenuAdapter
import unnamed.MenuEntry
import unnamed.DateSetListener
import unnamed.DefaultsHolder
import unnamed.ZoneConfig
import unnamed.WidgetUpdater
import unnamed.DefaultSettingsTask
import unnamed.NetworkChecks
import unnamed.AppUtils

/**
 * Implements EventBus.EventListener, so onEvent receives events 13 and 18 while this instance is
 * registered for them, from onCreate until onDestroy.
 */
class Main : BaseActivity(), EventBus.EventListener {

    private val TAG = "MAIN"
    /**
     * Milliseconds to wait before posting event 12 and dismissing the progress dialog once a
     * schedule has been assigned.
     */
    private val updateDelay: Long = 50

    lateinit var context: Context
    lateinit var handler: Handler
    /**
     * Both are set once in onCreate from the clock at that moment, and tomorrow is today plus one
     * calendar day. Every PrayerTimes built in this class uses these two, and both date pickers
     * open on today.
     */
    lateinit var today: Calendar
    lateinit var tomorrow: Calendar
    private var alarmType: String = ""
    /**
     * True when the launching intent carries from_receiver, or when onResume finds the alarm
     * service running. While it is true, the widget refreshes and the event 21 post in onCreate
     * are skipped.
     */
    var fromReceiver: Boolean = false
        private set
    /**
     * Read from the no_interactive extra, forced to true when onResume finds the alarm service
     * running, and forwarded unchanged to ActivityReminderAlert.
     */
    private var noInteractive: Boolean = false
    /**
     * Companion fields belong to the class, not to one activity instance, so other classes can
     * read them and they keep their last values across instances. For example, nextPrayerTime
     * holds the last target until updateNextPrayer sets a new one.
     */
    companion object {
        var appCreated = false
        var notifActive = false
        var nextPrayerTime: Long = 0
        lateinit var sholatToday: PrayerTimes
        lateinit var sholatTomorrow: PrayerTimes
        /**
         * True only after both schedules have been assigned at least once. Reading either lateinit
         * before then throws UninitializedPropertyAccessException, so callers outside this class
         * should check this first.
         */
        val scheduleReady get() = ::sholatToday.isInitialized && ::sholatTomorrow.isInitialized
    }
    /**
     * Handed to DefaultSettingsTask in initPreferences when the device is online.
     */
    private val sessionHolder = DefaultsHolder()

    lateinit var progressDialog: ProgressDialog
    var hasPlayServices = false
        private set

    /**
     * Page currently selected in the schedule pager. 0 means today's schedule and any other value
     * means tomorrow's; it decides which date the day label animates in onEvent(18).
     */
    var pageIndex = 0
    /**
     * Set to true by event 13. The handler clears it just before it launches a single
     * reverse-geocoding lookup, and the AUTO-method paths in onResume clear it before calling
     * CalcMethodLocator.
     */
    var locallyRefreshing = false

    /**
     * Built from the stored auto coordinates or from a fused fix in onResume. handleMessage falls
     * back to manualLocation when this is null, and manualLocation falls back to this in the other
     * branch.
     */
    var autoLocation: UserLocation? = null
        set(value) { field = value }

    var manualLocation: UserLocation? = null
    var locality: String? = null
    private val timeFormat = SimpleDateFormat("yyyyMMdd HH:mm")

    //ui views
    private lateinit var txtNextPrayer: TextView
    private lateinit var txtCountdown: TextView
    private lateinit var txtInfo: TextView
    private lateinit var txtRefresh: TextView
    private lateinit var txtRemaining: TextView
    private lateinit var txtHoliday: TextView
    private lateinit var rlCompass: RelativeLayout
    private lateinit var rlSetting: RelativeLayout
    private lateinit var rlRefresh: RelativeLayout

    //schedule viewpager
    private lateinit var adapterPager: PagerAdapter
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicator: LinePageIndicator
    private lateinit var txtScheduleDay: TextView
    /**
     * Flipped every three seconds by blinkJob and passed to every postTextAnimation call, which
     * uses it to choose what the day label shows.
     */
    private var countdownVisible = true

    private lateinit var googleApiLocationListener: GoogleLocationListener
    private lateinit var locationRequest: LocationRequest

    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout

    private lateinit var lvMenu: RecyclerView
    private lateinit var imgCalendar: ImageView
    private lateinit var defaultSharedPreferences: SharedPreferences
    /**
     * Set to true by initPreferences only when no calculation_method had been stored yet.
     */
    private var calcMethodDefault = false

    private lateinit var animFadeOut: Animation
    private lateinit var animFadeIn: Animation

    /**
     * Set to true whenever onCreate creates a permission prompt. While it is set, the tip dialog
     * stays hidden and onResume returns right after updating the refresh label. Any permission
     * result clears it, and so does a granted overlay result.
     */
    private var permissionDialogShown = false
    private var tipShown = false

    /**
     * Built only when AppUtils reports that the battery tip is needed. It is shown from the tip
     * dialog's OK button, and again each time the battery settings screen returns with request
     * 1001.
     */
    private var batteryDialog: androidx.appcompat.app.AlertDialog? = null
    lateinit var tipService: TipService
    private var tipDialog: androidx.appcompat.app.AlertDialog? = null
    private var overlayDialog: androidx.appcompat.app.AlertDialog? = null

    private lateinit var dateSetListener: DateSetListener

    /**
     * Both jobs stay null until startCoroutines launches them, so each loop starts at most once
     * per instance. onDestroy cancels both.
     */
    private var blinkJob: Job? = null
    private var countdownJob: Job? = null

    /**
     * With the drawer open, the first back press only closes it, and the activity is left on the
     * next press.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else super.onBackPressed()
    }

    /**
     * Builds views, listeners, dialogs and the location Handler, and registers for events. No
     * PrayerTimes are computed here; that is left to onResume, which stops early while a
     * permission prompt created here is still pending.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_main)

        // Marks for other classes that the main screen has been created at least once in this
        // process.
        appCreated = true
        // Placeholder Handler, replaced further down by the message-handling one. Lambdas that
        // read handler when they run get the later object, but the postTextAnimation call made
        // during onCreate receives this first one.
        handler = Handler()
        // The base context is used for toasts, preferences and intents. Dialogs are built with
        // this activity, because an AlertDialog needs an activity window.
        context = baseContext
        tipService = TipService(context)

        toolbar = findViewById(R.id.app_bar)
        toolbar.setContentInsetStartWithNavigation(0)
        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }

        drawerLayout = findViewById(R.id.drawerLayout)
        lvMenu = findViewById(R.id.lv_menu)
        lvMenu.layoutManager = LinearLayoutManager(this)
        lvMenu.itemAnimator = DefaultItemAnimator()


        // build menu items
        val menuItems = java.util.ArrayList<MenuEntry>()

        // Entries with icon -1 and no package name act as section headers. The click handler
        // matches none of its icons for them, so tapping one only closes the drawer.
        menuItems.add(MenuEntry(-1, R.string.app_menu, null))
        menuItems.add(MenuEntry(R.drawable.ic_mosque, R.string.app_mosque_nearby, null))
        menuItems.add(MenuEntry(R.drawable.ic_menu_tasbih, R.string.app_tasbih, null))
        menuItems.add(MenuEntry(R.drawable.ic_menu_dzikir, R.string.app_dzikir, null))
        menuItems.add(MenuEntry(R.drawable.ic_menu_jadwal30, R.string.app_jadwal_30, null))
        menuItems.add(MenuEntry(-1, R.string.app_more, null))

        // Kalender Hijriah
        if (AppUtils.isAppInstalled(this, "com.ralviza.kalenderhijriah")) {
            // The package name is stored in both branches, so a tap on either goes to
            // AppUtils.openApp. Only the label resource changes, depending on whether the package
            // is installed.
            menuItems.add(MenuEntry(R.drawable.ic_kalenderhijriah, R.string.app_kalenderhijriah,
                    "com.ralviza.kalenderhijriah"))
        } else {
            menuItems.add(MenuEntry(R.drawable.ic_kalenderhijriah, R.string.app_install_kalenderhijriah,
                    "com.ralviza.kalenderhijriah"))
        }

        // Kumpulan Doa
        if (AppUtils.isAppInstalled(this, "com.ralviza.kumpulandoa")) {
            menuItems.add(MenuEntry(R.drawable.ic_kumpulandoa, R.string.app_kumpulandoa,
                    "com.ralviza.kumpulandoa"))
        } else {
            menuItems.add(MenuEntry(R.drawable.ic_kumpulandoa, R.string.app_install_kumpulandoa,
                    "com.ralviza.kumpulandoa"))
        }

        // The adapter passes the tapped position. Entries without a package name close the drawer
        // and start the screen matched by their icon; entries with one are handed to
        // AppUtils.openApp, and then this activity finishes.
        val menuAdapter = MenuAdapter(this, menuItems) { i ->
            if (menuItems[i].packageName == null) {
                drawerLayout.closeDrawer(GravityCompat.START)
                when (menuItems[i].icon) {
                    R.drawable.ic_menu_dzikir -> startActivity(Intent(baseContext, DzikirListActivity::class.java))
                    R.drawable.ic_menu_jadwal30 -> startActivity(Intent(baseContext, Jadwal30Activity::class.java))
                    R.drawable.ic_menu_tasbih -> startActivity(Intent(baseContext, TasbihActivity::class.java))
                    R.drawable.ic_mosque -> startActivity(Intent(baseContext, MapsActivity::class.java))
                }
            } else {
                AppUtils.openApp(this, menuItems[i].packageName)
                finish()
            }
        }
        lvMenu.adapter = menuAdapter

        dateSetListener = DateSetListener(this)

        val calendar = GregorianCalendar.getInstance()
        // Converts the zone offset from milliseconds to whole hours. For example, 25,200,000 ms
        // becomes 25,200 s, then 420 min, then 7 h. Integer division drops fractions, so +5:30
        // (19,800,000 ms) gives 5. ZONE_OFFSET leaves out daylight saving. The result becomes
        // zonaWaktuId of every UserLocation built in onResume.
        ZoneConfig.offsetHours = ((calendar[Calendar.ZONE_OFFSET] / 1000) / 60) / 60

        // Cloning before add keeps today on the current date while tomorrow moves ahead one day.
        // add also rolls over month and year, so December 31 becomes January 1.
        today = calendar.clone() as Calendar
        calendar.add(Calendar.DATE, 1)
        tomorrow = calendar.clone() as Calendar

        // Intent extras seed these fields; onResume overrides all three when the alarm service is
        // found running.
        fromReceiver = intent.getBooleanExtra("from_receiver", false)
        alarmType = intent.getStringExtra("alarmtype") ?: ""
        noInteractive = intent.getBooleanExtra("no_interactive", false)

        rlCompass = findViewById(R.id.rl_compass)
        rlSetting = findViewById(R.id.rl_setting)
        rlRefresh = findViewById(R.id.rl_refresh)
        txtRefresh = findViewById(R.id.txt_refresh)

        imgCalendar = findViewById(R.id.img_calendar)
        viewPager = findViewById(R.id.viewpager)
        pageIndicator = findViewById(R.id.titles)

        txtRemaining = findViewById(R.id.txt_remaining)
        txtHoliday = findViewById(R.id.txt_holiday)
        txtNextPrayer = findViewById(R.id.txt_jam_next)
        txtCountdown = findViewById(R.id.txt_jam_countdown)
        txtInfo = findViewById(R.id.txt_keterangan)
        txtScheduleDay = findViewById(R.id.txt_jadwal_hari)

        // Clears every notification this app has posted each time the main screen is created.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()

        // Missing map entries are forced to 0 so the comparisons below compare against 0 rather
        // than null. "remaining" is a day count and "holiday" is a string resource id.
        val daysUntilHoliday = HijriDate.countDaysUntilHoliday(context, Calendar.getInstance())
        daysUntilHoliday["remaining"] = daysUntilHoliday["remaining"] ?: 0
        daysUntilHoliday["holiday"] = daysUntilHoliday["holiday"] ?: 0

        // For example, remaining 3 shows "3 " followed by the days label, while remaining 0 shows
        // the today text instead.
        txtRemaining.text = if (daysUntilHoliday["remaining"] != 0) {
            daysUntilHoliday["remaining"].toString() + " " + getString(R.string.nav_remaining_days)
        } else {
            getString(R.string.nav_remaining_today)
        }
        // A holiday value of 0 leaves the label empty; any other value is treated as a string
        // resource id and resolved with getString.
        txtHoliday.text = if (daysUntilHoliday["holiday"] != 0) {
            getString(daysUntilHoliday["holiday"]!!)
        } else {
            ""
        }

        // ViewPager and its adapters use support library fragments, so use support FragmentManager.
        adapterPager = PagerAdapter(supportFragmentManager)
        viewPager.adapter = adapterPager
        pageIndicator.setViewPager(viewPager)
        pageIndicator.setSelectedColor(resources.getColor(R.color.bg_footer))

        // Keeps pageIndex in step with the pager and re-animates the day label with today or
        // tomorrow. The fade animations are assigned after this registration, but the listener
        // reads them only when a page changes, which happens after onCreate has finished.
        pageIndicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                pageIndex = position
                if (position == 0)
                    ScheduleHelper.postTextAnimation(today, handler, txtScheduleDay, countdownVisible, animFadeOut, animFadeIn)
                else
                    ScheduleHelper.postTextAnimation(tomorrow, handler, txtScheduleDay, countdownVisible, animFadeOut, animFadeIn)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

        })

        // Both 250 ms fades must exist before the postTextAnimation call below, which receives
        // them directly rather than reading them later.
        animFadeOut = AlphaAnimation(1f, 0f)
        animFadeOut.interpolator = AccelerateInterpolator()
        animFadeOut.duration = 250

        animFadeIn = AlphaAnimation(0f, 1f)
        animFadeIn.interpolator = DecelerateInterpolator()
        animFadeIn.duration = 250

        ScheduleHelper.postTextAnimation(today, handler, txtScheduleDay, countdownVisible, animFadeOut, animFadeIn)

        // LOCATION
        EventBus.get().register(this, 13)
        // Together with the registration for 13 above, these are the two events onEvent handles;
        // onDestroy unregisters both.
        EventBus.get().register(this, 18)

        // Opens the compass only on devices with a magnetic-field sensor. It passes the auto or
        // manual coordinates depending on the mode stored at the time of the tap.
        rlCompass.setOnClickListener {
            val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
                Toast.makeText(context, getString(R.string.compass_donthave), Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(applicationContext, CompasActivity::class.java)
                if (Preferences.isAutoLocation(context)) {
                    // Both coordinate pairs are passed as Float, which CompasActivity reads.
                    intent.putExtra("latitude", Preferences.getAutoLatitude(context).toFloat())
                    intent.putExtra("longitude", Preferences.getAutoLongitude(context).toFloat())
                    startActivity(intent)
                } else {
                    intent.putExtra("latitude", Preferences.getManualLatitude(context).toFloat())
                    intent.putExtra("longitude", Preferences.getManualLongitude(context).toFloat())
                    startActivity(intent)
                }
            }
        }

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so today's fields pass
        // through unchanged. The picked date goes to dateSetListener, and the day label below
        // opens the same picker.
        imgCalendar.setOnClickListener {
            DatePickerDialog(this, dateSetListener,
                    today[Calendar.YEAR],
                    today[Calendar.MONTH],
                    today[Calendar.DAY_OF_MONTH]).apply { setOwnerActivity(this@Main) }.show()
        }

        txtScheduleDay.setOnClickListener {
            DatePickerDialog(this, dateSetListener,
                    today[Calendar.YEAR],
                    today[Calendar.MONTH],
                    today[Calendar.DAY_OF_MONTH]).apply { setOwnerActivity(this@Main) }.show()
        }

        rlSetting.setOnClickListener { startActivity(Intent(context, SettingActivity::class.java)) }

        // LOCATION
        // if setting to auto, must check for permission requirement. if manually, skip it
        rlRefresh.setOnClickListener {
            // Refresh chain: manual mode opens ManualActivity. Auto mode needs location services
            // enabled, or it switches to manual. With Play services it asks the fused client for
            // updates after a permission check; without them it starts GPSTracker.
            if (!Preferences.isAutoLocation(context)) {
                startActivity(Intent(baseContext, ManualActivity::class.java))
            } else {
                Log.d(TAG, "LOCATION check location is enabled")
                // if auto and no location service is available, back to manual method
                if (PrayerCalculator.isLocationEnabled(context)) {

                    Log.d(TAG, "LOCATION check playstore service available?")
                    // if playstore available, register for location updates
                    if (isGooglePlayAvailable()) {
                        Log.d(TAG, "LOCATION check googleApiClient Null?")

                        // Auto mode is turned off only when both fine and coarse location are
                        // denied; either grant is enough to request updates.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(context, getString(R.string.location_service), Toast.LENGTH_LONG).show()
                            Preferences.setAutoLocation(context, false)
                            startActivity(Intent(context, ManualActivity::class.java))
                        } else {
                            Log.d(TAG, "LOCATION use location service with get fused location provider client")
                            val locationClient = LocationServices.getFusedLocationProviderClient(this)
                            // Uses the request and listener built in onCreate. Updates are
                            // delivered on the main looper and continue until onDestroy removes
                            // the listener.
                            locationClient.requestLocationUpdates(locationRequest,
                                    googleApiLocationListener, Looper.getMainLooper())
                            handler.post { Toast.makeText(context, getString(R.string.loading_refresh_location), Toast.LENGTH_LONG).show() }
                            startLocationFetch()
                        }
                    } else { // if playstore unavailable use location service internal locationlistener
                        Log.d(TAG, "LOCATION starting internal GPS Tracker")
                        // Without Play services, the GPSTracker service supplies the fix. Event 15
                        // is posted, the progress dialog with its timeout is started, and
                        // ScheduleHelper.startLocationCheck is given this activity.
                        startService(Intent(context, GPSTracker::class.java))

                        handler.post {
                            setActionBarTitle(getString(R.string.loading_title_refresh_location))
                            Toast.makeText(context, getString(R.string.loading_refresh_location), Toast.LENGTH_LONG).show()
                        }
                        EventBus.get().post(15)
                        startLocationFetch()

                        ScheduleHelper.startLocationCheck(this)
                    }
                } else {
                    Toast.makeText(context, getString(R.string.location_service), Toast.LENGTH_LONG).show()
                    Preferences.setAutoLocation(context, false)
                    startActivity(Intent(context, ManualActivity::class.java))
                }
            }
        }

        // Must run before onResume reads the calculation method, because it stores the AUTO
        // default when none exists yet.
        initPreferences()

        if (!fromReceiver) {
            // Event 21 is posted only for a normal launch, not when a receiver started this
            // screen.
            EventBus.get().post(21)
        }

        // PERMISSIONS
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.S..Build.VERSION_CODES.S_V2) {
            Log.d(TAG, "ALARM check schedule exact alarm permission")
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.SCHEDULE_EXACT_ALARM) != PackageManager.PERMISSION_GRANTED) {
                // Each prompt sets the flag, and several prompts can be created and shown in the
                // same onCreate. None can be cancelled, so only the OK button closes them.
                permissionDialogShown = true
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_alarm_title))
                        .setMessage(getString(R.string.permission_alarm_des))
                        .setPositiveButton(R.string.dialog_ok) { _,_ ->
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SCHEDULE_EXACT_ALARM), 1002)
                        }
                        .setCancelable(false) // forbid to continue without this one permission
                        .create().run {
                            show()
                        }
            }
        }

        // Overlay access is not granted through requestPermissions. OK opens the system settings
        // screen via startOverlayRequest, and the outcome arrives in onActivityResult as request
        // 1004.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) { // permission is disabled set access permission
                permissionDialogShown = true
                overlayDialog = AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_drawoverlay_title))
                        .setMessage(getString(R.string.permission_drawoverlay_des))
                        .setPositiveButton(R.string.dialog_ok) { _, _ ->
                            startOverlayRequest()
                        }
                        .setCancelable(false) // forbid to continue without this one permission
                        .create().apply {
                            show()
                        }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDialogShown = true
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_foreground_title))
                        .setMessage(getString(R.string.permission_foreground_des))
                        .setPositiveButton(R.string.dialog_ok) { _, _ ->
                            ActivityCompat.requestPermissions(this,
                                    arrayOf(Manifest.permission.FOREGROUND_SERVICE), 1005)
                        }
                        .setCancelable(false) // forbid to continue without this one permission
                        .create().run {
                            show()
                        }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionDialogShown = true
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_notification_title))
                        .setMessage(getString(R.string.permission_notification_des))
                        .setPositiveButton(R.string.dialog_ok) { _, _ ->
                            ActivityCompat.requestPermissions(this,
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1003)
                        }
                        .setCancelable(false) // forbid to continue without this one permission
                        .create().run {
                            show()
                        }
            }
        }

        // The battery dialog is only built here; it is shown later from the tip dialog's OK button
        // or after returning from battery settings.
        if (AppUtils.needsBatteryOptimizationTip()) {
            batteryDialog = AlertDialog.Builder(this)
                    .setMessage(R.string.tip_battery_optimize)
                    .setPositiveButton(R.string.dialog_ok) { _, _ ->
                        if (AppUtils.isActivityActive(this))
                            requestIgnoreBatteryOptimization()
                    }.create()
        }

        // The tip text is fetched once, when the dialog is built. OK marks the tip shown,
        // dismisses it, shows an ad, and then shows the battery dialog if one exists and the
        // activity is still active.
        tipDialog = AlertDialog.Builder(this)
                .setMessage(tipService.getTip())
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    tipService.markShown()
                    dialog.dismiss()
                    AdsManager.getInstance().showAd(this, true, true)

                    if (batteryDialog != null) {
                        if (AppUtils.isActivityActive(this))
                            batteryDialog!!.show()
                    }
                }.create()

        // The location prompt is created only in auto mode, since manual coordinates need no
        // permission. Request 1000 asks for fine and coarse location together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // location permission
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {  // permission is disabled
                if (Preferences.isAutoLocation(context)) {
                    // request permission since method is auto
                    permissionDialogShown = true
                    AlertDialog.Builder(this)
                            .setTitle(getString(R.string.permission_location_title))
                            .setMessage(getString(R.string.permission_location_des))
                            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                                ActivityCompat.requestPermissions(this,
                                        arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION), 1000)
                            }
                            .setCancelable(false) // forbid to continue without this one permission
                            .create().run {
                                show()
                            }
                }
            }
        }

        // The tip appears when it is due today or due again, and only if the ad manager allows an
        // ad; both branches do the same thing.
        if (!permissionDialogShown) {
            // show the tip dialog when it is due
            if (tipService.shouldShowToday() && AdsManager.getInstance().canShowAd(this, true)) {
                tipShown = true
                tipDialog?.show()
            } else if (tipService.shouldShowAgain() && AdsManager.getInstance().canShowAd(this, true)) {
                tipShown = true
                tipDialog?.show()
            }
        }

        // LOCATION
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val calculationMethod = CalculationMethodEnum.valueOf(msg.data.getString("calculation_method")!!)

                val countryCode = msg.data.getString("country_code")
                // The country code is stored as received, including a null value when the message
                // carries none.
                PreferenceManager.getDefaultSharedPreferences(AppContext.context)
                        .edit().putString("country_code", countryCode).apply()

                Preferences.setCalculationMethod(AppContext.context, calculationMethod)

                if (Preferences.isAutoLocation(context)) {
                    // Falls back to the manual location so a message arriving before any auto fix
                    // can still produce a schedule.
                    autoLocation = autoLocation ?: manualLocation
                    autoLocation?.let {
                        sholatToday = PrayerTimes(today, it, calculationMethod)
                        sholatTomorrow = PrayerTimes(tomorrow, it, calculationMethod)

                        dismissProgressDialog()

                        locality = Preferences.getLocationName(context)
                        Log.d(TAG, "LOCATION 1 next kota $locality")
                        updateNextPrayer(locality!!)

                        // Only the first message after event 13 geocodes. The flag is cleared
                        // before the lookup launches, so later messages do not start another one.
                        if (locallyRefreshing) {
                            locallyRefreshing = false
                            val latitude = it.latitude
                            val longitude = it.longitude

                            // Geocoder can block on network access, so the lookup runs on IO. The
                            // name is written to locality and to preferences, and only the title
                            // update switches back to Main. With a limit of 1, at most one address
                            // is returned.
                            GlobalScope.launch(Dispatchers.IO) {
                                val geocoder = Geocoder(context, Locale.getDefault())
                                try {
                                    val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                                    if (!addresses.isNullOrEmpty()) {
                                        // When the address has no locality, the unknown-location
                                        // text is stored, and updateNextPrayer then shows it
                                        // without the comma prefix.
                                        locality = addresses[0].locality ?: getString(R.string.unknownlocation)
                                        Preferences.setLocationName(context, locality)
                                        withContext(Dispatchers.Main) {
                                            Log.d(TAG, "LOCATION 2 next kota $locality")
                                            updateNextPrayer(locality!!)
                                        }
                                    } else {
                                        Log.e(TAG, "LOCATION address geocoder null")
                                    }
                                } catch (e: IOException) {
                                    Log.e(TAG, "Error refreshing location: ${e.message}")
                                }
                            }
                        }
                        // Event 12 is posted as soon as both schedules are assigned, without
                        // waiting for the asynchronous geocoding to finish.
                        EventBus.get().post(12)
                    } ?: Toast.makeText(AppContext.context, R.string.main_var_null, Toast.LENGTH_LONG).show()
                } else {  // if manual take the latitude longitude from manual activity
                    manualLocation = manualLocation ?: autoLocation
                    manualLocation?.let {
                        sholatToday = PrayerTimes(today, it, calculationMethod)
                        sholatTomorrow = PrayerTimes(tomorrow, it, calculationMethod)

                        // Keeps the text before the first comma, so "City, Region" becomes "City".
                        // A name with no comma is kept whole, because split always returns at
                        // least one element.
                        val kota = Preferences.getLocationName(context).split(",")[0]
                        txtNextPrayer?.let {
                            Log.d(TAG, "LOCATION 3 next kota $kota")
                            updateNextPrayer(kota)
                            // Waits updateDelay milliseconds before posting event 12 and
                            // dismissing the progress dialog.
                            GlobalScope.launch {
                                delay(updateDelay)
                                EventBus.get().post(12)
                                dismissProgressDialog()
                            }
                        } ?: Toast.makeText(AppContext.context, R.string.main_var_null, Toast.LENGTH_LONG).show()
                    } ?: Toast.makeText(AppContext.context, R.string.main_var_null, Toast.LENGTH_LONG).show()
                }

                // Refreshes the widget after either branch unless a receiver launched this screen.
                // This uses the one-argument update, unlike the four-argument call in onResume.
                if (!fromReceiver) WidgetUpdater.update(context)
            }
        }

        // locationRequest and googleApiLocationListener are built only when Play services are
        // available. The Play-services branches of the refresh click, onResume and onDestroy are
        // the only places that use them.
        if (isGooglePlayAvailable()) {
            // Must run here, before onResume, because the refresh and resume paths that use Play
            // services read these lateinit properties.
            buildLocationRequest()
            googleApiLocationListener = GoogleLocationListener()
            hasPlayServices = true
        } else {
            hasPlayServices = false
        }

        // Started last, so both loops find the views and the final Handler already assigned.
        startCoroutines()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each handled item returns true to consume the click; any other id is passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            R.id.action_about -> {
                startActivity(Intent(baseContext, AboutActivity::class.java))
                true
            }
            R.id.action_copy -> {
                ScheduleHelper.copyScheduleToClipboard(this)
                true
            }
            R.id.action_share -> {
                ScheduleHelper.shareSchedule(this)
                true
            }
            R.id.action_rate -> {
                AppUtils.openRateApp(this)
                true
            }
            R.id.action_more -> {
                AppUtils.openMoreApps(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancels both loops, unregisters both events and posts event 14. Location updates are removed
     * only when hasPlayServices is set, because the listener property is assigned only then and
     * reading an unassigned lateinit throws.
     */
    override fun onDestroy() {
        blinkJob?.cancel()
        countdownJob?.cancel()
        EventBus.get().unregister(this, 18)
        EventBus.get().unregister(this, 13)
        EventBus.get().post(14)
        if (hasPlayServices) LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(googleApiLocationListener)

        super.onDestroy()
    }

    /**
     * Scans running services for AlarmAdzanService by class name. Since API 26, getRunningServices
     * returns only the caller's own services, and that still includes this app's alarm service.
     */
    private fun isAlarmServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AlarmAdzanService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Main schedule path, run on every return to the screen. It redirects to the reminder alert if
     * the alarm service is playing, stops early while a permission prompt is pending, then chooses
     * auto or manual coordinates and computes or delegates the schedule.
     */
    public override fun onResume() {
        if (isAlarmServiceRunning()) {
            // Takes the alarm type from the running service and marks the launch as coming from a
            // receiver, which also suppresses the widget refresh further down.
            alarmType = AlarmAdzanService.alarmType.toString()
            noInteractive = true
            fromReceiver = true
            launchReminderAlert()
        }

        // The refresh label is updated before the permission early return, so it reflects the
        // current mode even while a prompt is open.
        txtRefresh.text = if (Preferences.isAutoLocation(this)) getString(R.string.main_refresh) else getString(R.string.main_manual)

        if (permissionDialogShown) {
            // super.onResume must still be called before returning; an Activity that skips it
            // throws SuperNotCalledException.
            super.onResume()
            return
        }

        // show the tip dialog when it is due
        if (tipService.shouldShowToday() && AdsManager.getInstance().canShowAd(this, true)) {
            tipShown = true
            tipDialog?.show()
        } else if (tipService.shouldShowAgain() && AdsManager.getInstance().canShowAd(this, true)) {
            tipShown = true
            tipDialog?.show()
        }

        if (Preferences.isAutoLocation(context)) {
            // check for location enabled again
            if (PrayerCalculator.isLocationEnabled(context)) {
                var latitude = Preferences.getAutoLatitude(context)
                var longitude = Preferences.getAutoLongitude(context)

                // 0.0 for both coordinates is treated as no stored fix. A stored pair such as -6.2
                // and 106.8 passes, and the same values are written back to preferences unchanged.
                if (latitude != 0.0 || longitude != 0.0) {
                    val altitude = Preferences.getAutoAltitude(context)
                    val userLocation = UserLocation()
                    userLocation.altitude = altitude
                    userLocation.latitude = latitude
                    userLocation.longitude = longitude
                    userLocation.zonaWaktuId = ZoneConfig.offsetHours.toString()
                    autoLocation = userLocation

                    Preferences.setAutoLatitude(context, latitude)
                    Preferences.setAutoLongitude(context, longitude)
                    Preferences.setAutoAltitude(context, altitude)

                    // calculation method is detected from the location
                    if (Preferences.getCalculationMethod(AppContext.context) == CalculationMethodEnum.AUTO) {
                        locallyRefreshing = false
                        // For the AUTO method, the schedule is not computed here.
                        // CalcMethodLocator receives the Handler built in onCreate, whose
                        // handleMessage reads the method and country code from any message it
                        // gets. Clearing locallyRefreshing first keeps that message from starting
                        // a geocoding lookup.
                        CalcMethodLocator.calculate(context, autoLocation, handler)
                    } else { // calculate with the chosen calculation method
                        // A fixed calculation method lets both schedules be computed right away
                        // from the stored auto location.
                        sholatToday = PrayerTimes(today, autoLocation!!, Preferences.getCalculationMethod(AppContext.context))
                        sholatTomorrow = PrayerTimes(tomorrow, autoLocation!!, Preferences.getCalculationMethod(AppContext.context))

                        locality = Preferences.getLocationName(context)
                        Log.d(TAG, "LOCATION 4 next kota $locality")
                        updateNextPrayer(locality)

                        // Same short delay used by the Handler before event 12 and the dialog
                        // dismissal.
                        handler.postDelayed({
                            EventBus.get().post(12)
                            dismissProgressDialog()
                        }, updateDelay)

                        // Passes the fresh schedules and the notification flag to the widget,
                        // unless a receiver launched this screen.
                        if (!fromReceiver) { // refresh widget
                            WidgetUpdater.update(context, notifActive, sholatToday, sholatTomorrow)
                        }
                    }
                } else { // get location from fused provider location client and refresh location
                    if (isGooglePlayAvailable()) {
                        // Same rule as the refresh button: only when both fine and coarse location
                        // are denied does the screen fall back to manual mode.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(context, getString(R.string.location_service), Toast.LENGTH_LONG).show()
                            Preferences.setAutoLocation(context, false)
                            startActivity(Intent(context, ManualActivity::class.java))
                        } else {
                            try {
                                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                                // lastLocation can be null when the device has no cached fix, and
                                // then nothing happens. On success the coordinates are stored and
                                // event 13 is posted, which onEvent turns into locallyRefreshing
                                // plus ScheduleHelper.refreshLocation. latitude and longitude are
                                // vars so this callback can reassign them.
                                locationClient.lastLocation.addOnSuccessListener { location: Location? ->

                                if (location != null) {
                                    val altitude = location.altitude
                                    latitude = location.latitude
                                    longitude = location.longitude
                                    val userLocation = UserLocation()
                                    userLocation.altitude = altitude
                                    userLocation.latitude = latitude
                                    userLocation.longitude = longitude
                                    userLocation.zonaWaktuId = ZoneConfig.offsetHours.toString()
                                    autoLocation = userLocation

                                    Preferences.setAutoLatitude(context, latitude)
                                    Preferences.setAutoLongitude(context, longitude)
                                    Preferences.setAutoAltitude(context, altitude)

                                    EventBus.get().post(13)
                                }
                                }
                            } catch (e: Exception) {
                                // Only exceptions thrown while registering the listener land here;
                                // the listener itself runs later, outside this try.
                                Log.e(TAG, "error getting location on resume ${e.message}")
                            }

                            // Continuous updates are requested alongside the one-shot
                            // last-location query, and the progress dialog with its timeout covers
                            // the wait.
                            val locationClient = LocationServices.getFusedLocationProviderClient(context)
                            locationClient.requestLocationUpdates(locationRequest,
                                    googleApiLocationListener, Looper.getMainLooper())

                            handler.post { Toast.makeText(context, getString(R.string.loading_refresh_location), Toast.LENGTH_LONG).show() }
                            startLocationFetch()
                        }
                    } else {
                        startService(Intent(context, GPSTracker::class.java))

                        // GPSTracker.isGpsEnabled decides whether to wait for a fix; if it reports
                        // disabled, auto mode is switched off and ManualActivity opens.
                        if (GPSTracker.isGpsEnabled()) {

                            handler.post { Toast.makeText(context, getString(R.string.loading_refresh_location), Toast.LENGTH_LONG).show() }
                            startLocationFetch()

                            ScheduleHelper.startLocationCheck(this)
                        } else {
                            Toast.makeText(context, getString(R.string.location_service), Toast.LENGTH_LONG).show()
                            Preferences.setAutoLocation(context, false)
                            startActivity(Intent(context, ManualActivity::class.java))
                        }
                    }
                }
            } else {
                Toast.makeText(context, getString(R.string.location_service), Toast.LENGTH_LONG).show()
                Preferences.setAutoLocation(context, false)
                startActivity(Intent(context, ManualActivity::class.java))
            }
        } else {   // calculate manually and refresh location from Manual Activity
            // Manual mode always builds its location from the stored manual coordinates; unlike
            // auto mode, it has no zero check.
            val longitude = Preferences.getManualLongitude(context)
            val latitude = Preferences.getManualLatitude(context)
            val altitude = Preferences.getManualAltitude(context)

            val userLocation = UserLocation()
            userLocation.altitude = altitude
            userLocation.latitude = latitude
            userLocation.longitude = longitude
            userLocation.zonaWaktuId = ZoneConfig.offsetHours.toString()
            manualLocation = userLocation

            if (Preferences.getCalculationMethod(AppContext.context) == CalculationMethodEnum.AUTO) {
                locallyRefreshing = false
                // Same delegation as in auto mode, so the Handler computes the schedule once
                // CalcMethodLocator replies.
                CalcMethodLocator.calculate(context, manualLocation, handler)
            } else {
                sholatToday = PrayerTimes(today, manualLocation!!, Preferences.getCalculationMethod(AppContext.context))
                sholatTomorrow = PrayerTimes(tomorrow, manualLocation!!, Preferences.getCalculationMethod(AppContext.context))

                val kota = Preferences.getLocationName(context).split(",")[0]
                Log.d(TAG, "LOCATION 5 next kota $kota")
                updateNextPrayer(kota)

                handler.postDelayed({
                    EventBus.get().post(12)
                    dismissProgressDialog()
                }, updateDelay)

                if (!fromReceiver) {
                    WidgetUpdater.update(context, notifActive, sholatToday, sholatTomorrow)
                }
            }
        }
        super.onResume()
    }

    /**
     * Writes only the keys that are missing and keeps any existing values. apply() saves the edits
     * asynchronously while the in-memory preferences update immediately. The offsets string is
     * stored exactly as written.
     */
    private fun initPreferences() {
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = defaultSharedPreferences.edit()

        if (!defaultSharedPreferences.contains("calculation_method")) {
            calcMethodDefault = true
            editor.putString("calculation_method", CalculationMethodEnum.AUTO.value)
        }
        if (!defaultSharedPreferences.contains("country_specific_offsets"))
            editor.putString("country_specific_offsets",
                    "{\"MY\":\"-1, -1, 1, -1, 0, 0, 0\",\"TR\":\"-2, -7, 7, 4, 0, 9, 2\",\"KW\":\"3, 0, 0, 0, 0, 0, 2\"}")
        editor.apply()

        // Default settings are fetched through DefaultSettingsTask only when NetworkChecks reports
        // the device online.
        if (NetworkChecks.isOnline()) {
            DefaultSettingsTask(sessionHolder).execute()
        }
    }

    /**
     * Shows a new progress dialog and schedules a check 10,000 ms later. If the dialog is already
     * gone by then, because a schedule path, a user cancel or another dismiss closed it, the check
     * does nothing. Otherwise it warns, dismisses the dialog and starts GPSTracker.
     */
    fun startLocationFetch() {
        createProgressDialog()
        progressDialog.show()
        // give up waiting for the location after a while and fall back to the internal tracker
        handler.postDelayed({
            if (!progressDialog.isShowing) {
                Log.d(TAG, "LOCATION not showing progress dialog, then ignore function")
            } else {
                Log.d(TAG, "LOCATION post delayed location update, expect timeout 30 sec")
                Toast.makeText(context, getString(R.string.loading_refresh_location_timeout), Toast.LENGTH_LONG).show()
                dismissProgressDialog()
                Log.d(TAG, "LOCATION starting tracker because of timeout")
                startService(Intent(context, GPSTracker::class.java))
            }
        }, 10000)
    }

    /**
     * Wraps an epoch-millisecond value in a Calendar in the default zone, for JadwalTextFormatter.
     */
    fun toCalendar(timeMillis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }

    /**
     * Picks the first prayer time still ahead of now, stores it in the shared nextPrayerTime, and
     * posts the title and time text to the Handler. It requires sholatToday and sholatTomorrow to
     * be assigned already.
     */
    fun updateNextPrayer(kota: String?) {
        var kotaBaru = kota

        // The city is shown after a comma unless it is the unknown-location text. For example,
        // "City" becomes ", City", giving a title such as the subuh label followed by ", City".
        if (kotaBaru != getString(R.string.unknownlocation)) kotaBaru = ", $kotaBaru"

        // The current time is read on every call, so the same schedules give a new answer as the
        // day moves on.
        val nowMills = GregorianCalendar.getInstance().timeInMillis
        var imsakMills = sholatToday.imsyakiyah.timeInMillis
        var subuhMills = sholatToday.subuh.timeInMillis
        var dzuhurMills = sholatToday.dzuhur.timeInMillis
        var asharMills = sholatToday.ashar.timeInMillis
        var magribMills = sholatToday.magrib.timeInMillis
        var isyakMills = sholatToday.isyak.timeInMillis
        var terbitMills = sholatToday.terbit.timeInMillis
        if (nowMills > isyakMills) {
            handler.post { txtInfo.setText(R.string.main_jadwal_besok) }
            imsakMills = sholatTomorrow.imsyakiyah.timeInMillis
            subuhMills = sholatTomorrow.subuh.timeInMillis
            dzuhurMills = sholatTomorrow.dzuhur.timeInMillis
            asharMills = sholatTomorrow.ashar.timeInMillis
            magribMills = sholatTomorrow.magrib.timeInMillis
            // After isya the comparisons below run against tomorrow's times, sunrise and isya
            // included, so a screen left open past midnight still finds its next prayer.
            terbitMills = sholatTomorrow.terbit.timeInMillis
            isyakMills = sholatTomorrow.isyak.timeInMillis
        } else {
            handler.post { txtInfo.setText(R.string.main_hari_ini) }
        }

        // Determine next prayer and update UI
        when {
            // Branches run in day order: imsak, subuh, sunrise, dzuhur, ashar, magrib, isya. The
            // first match is the earliest time still ahead. For example, at 13:00 with dzuhur at
            // 11:50 and ashar at 15:10, the first four fail and ashar is chosen. If none matches,
            // nextPrayerTime and the title keep their previous values.
            nowMills < imsakMills -> {
                nextPrayerTime = imsakMills
                val timeStr = JadwalTextFormatter.format(toCalendar(imsakMills))
                handler.post { onNextPrayer("${getString(R.string.main_imsy)}$kotaBaru", timeStr) }
            }
            nowMills < subuhMills -> {
                nextPrayerTime = subuhMills
                val timeStr = JadwalTextFormatter.format(toCalendar(subuhMills))
                handler.post { onNextPrayer("${getString(R.string.main_subuh)}$kotaBaru", timeStr) }
            }
            nowMills < terbitMills -> {
                nextPrayerTime = terbitMills
                val timeStr = JadwalTextFormatter.format(toCalendar(terbitMills))
                handler.post { onNextPrayer("${getString(R.string.main_terbit)}$kotaBaru", timeStr) }
            }
            nowMills < dzuhurMills -> {
                nextPrayerTime = dzuhurMills
                val timeStr = JadwalTextFormatter.format(toCalendar(dzuhurMills))
                handler.post { onNextPrayer("${getString(R.string.main_dzuhur)}$kotaBaru", timeStr) }
            }
            nowMills < asharMills -> {
                nextPrayerTime = asharMills
                val timeStr = JadwalTextFormatter.format(toCalendar(asharMills))
                handler.post { onNextPrayer("${getString(R.string.main_ashar)}$kotaBaru", timeStr) }
            }
            nowMills < magribMills -> {
                nextPrayerTime = magribMills
                val timeStr = JadwalTextFormatter.format(toCalendar(magribMills))
                handler.post { onNextPrayer("${getString(R.string.main_magrib)}$kotaBaru", timeStr) }
            }
            nowMills < isyakMills -> {
                nextPrayerTime = isyakMills
                val timeStr = JadwalTextFormatter.format(toCalendar(isyakMills))
                handler.post { onNextPrayer("${getString(R.string.main_isyak)}$kotaBaru", timeStr) }
            }
        }
    }

    /**
     * Touches views, so it runs on the main thread; updateNextPrayer reaches it only through
     * handler.post.
     */
    private fun onNextPrayer(title: String, time: String) {
        setActionBarTitle(title)
        txtNextPrayer.text = time
    }

    /**
     * Sets the title on both the action bar and the toolbar, and does nothing when no support
     * action bar is present.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.let {
            it.title = title
            toolbar.title = title
        }
    }

    /**
     * Both loops run in lifecycleScope, which cancels them when the activity is destroyed; their
     * delays suspend rather than block the main thread.
     */
    private fun startCoroutines() {
        if (blinkJob == null) {
            blinkJob = lifecycleScope.launch {
                while (true) {
                    countdownVisible = !countdownVisible
                    // Posting event 18 reaches this instance's onEvent through its registration,
                    // which re-animates the day label, and also reaches any other listener
                    // registered for 18.
                    EventBus.get().post(18, countdownVisible)
                    delay(3000L)
                }
            }
        }
        if (countdownJob == null) {
            countdownJob = lifecycleScope.launch {
                while (true) {
                    handler.post {
                        // Reads the shared nextPrayerTime on every tick, so a new target shows
                        // within one second. The text is "-(" followed by the formatted remaining
                        // time and ")".
                        txtCountdown.text = "-(${TimeFormatter.formatCountdown(nextPrayerTime, true)})"
                    }
                    delay(1000L)
                }
            }
        }
    }

    /**
     * Handles the answers to the prompts created in onCreate. Codes it does not know are passed on
     * to every page of the schedule pager.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any answered prompt lets the next onResume compute and show the schedule.
        permissionDialogShown = false
        when (requestCode) {
            // Either fine or coarse location being granted is enough. Denying both switches to
            // manual mode, opens ManualActivity and posts event 15.
            1000 -> if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                // permission is enabled
            } else {
                Preferences.setAutoLocation(context, false)
                startActivity(Intent(context, ManualActivity::class.java))
                EventBus.get().post(15)
            }
            // Only the first result is checked. An empty result array, which is returned when the
            // request is interrupted, counts as a denial and finishes the activity, as for codes
            // 1005 and 1003.
            1002 -> if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission is enabled
            } else {
                Toast.makeText(context, "Please allow alarm access, app will not work without this permission", Toast.LENGTH_LONG).show()
                finish()
            }
            1005 -> if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission is enabled
            } else {
                Toast.makeText(context, "Please allow foreground access, app will not work without this permission", Toast.LENGTH_LONG).show()
                finish()
            }
            1003 -> if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission is enabled
            } else {
                Toast.makeText(context, "Please allow show notification permission, app will not work without this permission", Toast.LENGTH_LONG).show()
                finish()
            }
            else -> for (x in 0 until adapterPager.count) {
                // Each page returned by the adapter gets the same request code, permissions and
                // results.
                adapterPager.getItem(x).onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; any other code, such as an update being
     * required, takes the non-Play paths.
     */
    fun isGooglePlayAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return resultCode == ConnectionResult.SUCCESS
    }

    /**
     * Each call replaces the progressDialog property with a new dialog. It can be cancelled, so
     * back dismisses it, which also makes the pending timeout in startLocationFetch do nothing.
     */
    fun createProgressDialog() {
        val progressDialog = ProgressDialog(this)

        progressDialog.setMessage(getString(R.string.loading_getting_location))
        progressDialog.setCancelable(true)

        this.progressDialog = progressDialog
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the alert in its own task. alarmType and noInteractive are
     * passed as the extras ActivityReminderAlert receives.
     */
    fun launchReminderAlert() {
        val intent = Intent(context, ActivityReminderAlert::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("alarmtype", alarmType)
        intent.putExtra("no_interactive", noInteractive)
        startActivity(intent)
    }

    /**
     * Checks isInitialized first, because the dialog exists only after startLocationFetch has
     * created one, and the schedule paths call this regardless.
     */
    fun dismissProgressDialog() {
        if (::progressDialog.isInitialized && progressDialog.isShowing) progressDialog.dismiss()
    }

    /**
     * Opens the overlay-permission settings for this package as request 1004. If no screen handles
     * the action, the exception is swallowed and nothing more happens.
     */
    fun startOverlayRequest() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            intent.data = Uri.parse("package:$packageName")
            this.startActivityForResult(intent, 1004)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Lint's BatteryLife check flags direct use of this settings action; the annotation silences
     * it for this method.
     */
    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimization() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            this.startActivityForResult(intent, 1001)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Runs before onResume when a settings screen returns. Clearing permissionDialogShown here
     * lets that same onResume go on to compute the schedule.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1001 -> {
                // battery optimization asked to disable
                if (AppUtils.isActivityActive(this))
                    // Shown again after any result from the battery settings screen, as long as
                    // the activity is still active.
                    batteryDialog?.show()
            }
            1004 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // overlay permission asked for enable
                    if (!Settings.canDrawOverlays(this)) overlayDialog?.show() else permissionDialogShown = false
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Asks for high-accuracy fixes every 1,800,000 ms (30 minutes), no more often than that, and
     * only after a move of at least 5,000 m (5 km).
     */
    fun buildLocationRequest() {
        locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                1800000L).setMinUpdateIntervalMillis(1800000L)
                .setMinUpdateDistanceMeters(5000f).build()
    }

    override fun onEvent(eventType: Int, vararg args: Any?) {
        when (eventType) {
            18 -> {
                // The first argument must be a Boolean, or the cast throws ClassCastException;
                // blinkJob posts 18 with exactly that value.
                countdownVisible=  args[0] as Boolean
                if (pageIndex == 0)
                    ScheduleHelper.postTextAnimation(today, handler, txtScheduleDay, countdownVisible, animFadeOut, animFadeIn)
                else
                    ScheduleHelper.postTextAnimation(tomorrow, handler, txtScheduleDay, countdownVisible, animFadeOut, animFadeIn)
            }
            13 -> {
                // A new location marks the next Handler message for reverse geocoding before
                // ScheduleHelper.refreshLocation receives this activity.
                locallyRefreshing = true
                ScheduleHelper.refreshLocation(this)
            }
        }
    }
}
