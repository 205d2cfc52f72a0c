/*
 * Shows seven prayer-time rows in a RecyclerView, each holding today's and tomorrow's time, and
 * highlights the next one. Users can toggle a row's alarms or open the alarm settings screen for
 * it. Rows are rebuilt by reloadData when EventBus event 12 arrives, while events 16 and 17 switch
 * between the progress bar and the list. Listeners are registered in onViewCreated and removed in
 * onDestroyView, so events reach the fragment only while its view exists. The `complete` list is
 * shared with the adapter by reference, so updates work by refilling it in place and then
 * notifying the adapter.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralviza.jadwalsholat.Main
import com.ralviza.jadwalsholat.R
import com.ralviza.jadwalsholat.model.Jadwal
import com.ralviza.jadwalsholat.model.JadwalType
import com.ralviza.jadwalsholat.system.receiver.ReminderActivator
import com.ralviza.jadwalsholat.ui.ActivitySettingAlarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragment : Fragment(), EventBus.EventListener, JadwalAdapter.AdapterListener {


    /**
     * Row saved before the storage permission request and replayed in onRequestPermissionsResult;
     * -1 means no row.
     */
    private var position = -1

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: JadwalAdapter
    private lateinit var progressBar: ProgressBar

    /**
     * Set from the "besok" argument in setArguments; passed to the adapter and to the alarm
     * settings screen.
     */
    private var besok: Boolean = false
    /**
     * The same instance is handed to the adapter, so it must be mutated in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private var complete: MutableList<Jadwal> = ArrayList()


    /**
     * A position of -1 is ignored. On API levels from JELLY_BEAN up to but not including TIRAMISU,
     * a missing read-storage grant first shows a non-cancelable dialog. Otherwise the settings
     * screen opens directly.
     */
    override fun onJadwalClicked(position: Int) {
        if (position != -1) {
            // On API 16 through 32, ask for storage read permission first
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.permission_storage_title))
                        .setMessage(getString(R.string.permission_storage_des))
                        .setPositiveButton(R.string.dialog_ok) { _, _ ->
                            this.position = position
                            // The result arrives in onRequestPermissionsResult with code 1006,
                            // which calls this method again with the saved position.
                            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1006)
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    initializeStartActivity(position)
                }
            } else {
                initializeStartActivity(position)
            }
        }
    }


    /**
     * complete[position] throws for an index outside the list, so this needs the seven rows from
     * reloadData. Each flag is inverted on its own; for example, active=true and before=false
     * becomes active=false and before=true.
     */
    override fun onAlarmToggled(position: Int) {
        val jadwal = complete[position]
        jadwal.setIs_active(!jadwal.is_active())
        jadwal.setIs_before_active(!jadwal.is_before_active())

        // Index order matches the order rows are added in reloadData, from 0 for imsyakiyah to 6
        // for isyak.
        when (position) {
            0 -> {
                AlarmPrefs.setImsyakiyahEnabled(jadwal.is_active())
                AlarmPrefs.setImsyakiyahBeforeEnabled(jadwal.is_before_active())
            }
            1 -> {
                AlarmPrefs.setSubuhEnabled(jadwal.is_active())
                AlarmPrefs.setSubuhBeforeEnabled(jadwal.is_before_active())
            }
            2 -> {
                AlarmPrefs.setTerbitEnabled(jadwal.is_active())
                AlarmPrefs.setTerbitBeforeEnabled(jadwal.is_before_active())
            }
            3 -> {
                AlarmPrefs.setDzuhurEnabled(jadwal.is_active())
                AlarmPrefs.setDzuhurBeforeEnabled(jadwal.is_before_active())
            }
            4 -> {
                AlarmPrefs.setAsharEnabled(jadwal.is_active())
                AlarmPrefs.setAsharBeforeEnabled(jadwal.is_before_active())
            }
            5 -> {
                AlarmPrefs.setMagribEnabled(jadwal.is_active())
                AlarmPrefs.setMagribBeforeEnabled(jadwal.is_before_active())
            }
            6 -> {
                AlarmPrefs.setIsyakEnabled(jadwal.is_active())
                AlarmPrefs.setIsyakBeforeEnabled(jadwal.is_before_active())
            }
        }

        // After the flags are saved, the reminder receiver and the widget are refreshed. Posting
        // event 12 also reaches this fragment, which rebuilds the rows from the saved prefs.
        requireContext().sendBroadcast(Intent(requireContext(), ReminderActivator::class.java))
        WidgetUpdater.update(requireContext())
        EventBus.get().post(12)
    }

    private fun showListJadwal() {
        // Launched in lifecycleScope, so the switch is dropped once the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                recyclerView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val eventBus = EventBus.get()
        // Removes the same three event ids registered in onViewCreated. A missed id would keep
        // calling into a fragment whose views are gone.
        eventBus.unregister(this, 12)
        eventBus.unregister(this, 16)
        eventBus.unregister(this, 17)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            // Matches the request code sent from onJadwalClicked. Denial, or empty results from an
            // interrupted request, does nothing.
            1006 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-entering the click handler rechecks the permission, which is now granted,
                    // so the settings screen opens.
                    onJadwalClicked(position)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.lv_main)
        progressBar = view.findViewById(R.id.pgr_main)
        recyclerView.setItemAnimator(DefaultItemAnimator())
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))

        // Built with the shared list, which may still be empty here, and with the besok value read
        // before the view was created.
        adapter = JadwalAdapter(requireContext(), complete, this, besok)
        setHighlightJadwal()
        recyclerView.setAdapter(adapter)
        // Registered only after the adapter exists, since event 12 leads to reloadData and then to
        // adapter calls.
        val eventBus = EventBus.get()
        eventBus.register(this, 12)
        eventBus.register(this, 16)
        eventBus.register(this, 17)
    }


    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle or a missing key gives false.
        besok = args?.getBoolean("besok", false) ?: false
    }

    private fun initializeStartActivity(position: Int) {
        val intent = Intent(requireContext(), ActivitySettingAlarm::class.java)
        // The settings screen receives the row's type as a string under "jadwaltype" and the day
        // flag under "besok".
        intent.putExtra("jadwaltype", complete[position].getJadwalType().toString())
        intent.putExtra("besok", besok)
        startActivity(intent)
    }

    private fun refreshJadwal() {
        lifecycleScope.launch {
            // Notifies the whole list after 100 ms, because every row was replaced. The coroutine
            // is cancelled with the lifecycle.
            delay(100)
            adapter.notifyDataSetChanged()
        }
    }

    // ==========================================
    // HIGHLIGHT LOGIC
    // ==========================================

    private fun setHighlightJadwal() {
        // adapter is lateinit, so calling this before onViewCreated would otherwise throw.
        if (!::adapter.isInitialized) return

        adapter.setTomorrow(false)
        // If findCurrent returns null, the tomorrow flag is set and the first row is highlighted
        // instead.
        var next: Jadwal? = PrayerTimes.finder.findCurrent(complete)
        if (next == null) {
            adapter.setTomorrow(true)
            next = PrayerTimes.finder.findFirst(complete)
        }

        adapter.setNextJadwal(next)
        // The highlighted position comes from a separate findNextIndex call, not from the row
        // chosen above.
        adapter.setNextPosition(PrayerTimes.finder.findNextIndex(complete))
    }


    // ==========================================
    // EVENT BUS CALLBACKS
    // ==========================================

    private fun reloadData() {
        // Both days are required; until both are computed, the list and highlight are left as they were.
        val todayData = if (Main.scheduleReady) Main.sholatToday else return
        val tomorrowData = Main.sholatTomorrow

        // Refilled in place to keep the adapter's reference. The order of the adds below defines
        // the positions used by onAlarmToggled.
        complete.clear()
        // Each row takes today's and tomorrow's time plus both alarm flags read fresh from
        // AlarmPrefs, so toggles saved earlier show up after a reload.
        complete.add(Jadwal(JadwalType.imsyakiyah, todayData.imsyakiyah, tomorrowData.imsyakiyah, AlarmPrefs.isImsyakiyahEnabled(), AlarmPrefs.isImsyakiyahBeforeEnabled()))
        complete.add(Jadwal(JadwalType.subuh, todayData.subuh, tomorrowData.subuh, AlarmPrefs.isSubuhEnabled(), AlarmPrefs.isSubuhBeforeEnabled()))
        complete.add(Jadwal(JadwalType.terbit, todayData.terbit, tomorrowData.terbit, AlarmPrefs.isTerbitEnabled(), AlarmPrefs.isTerbitBeforeEnabled()))
        complete.add(Jadwal(JadwalType.dzuhur, todayData.dzuhur, tomorrowData.dzuhur, AlarmPrefs.isDzuhurEnabled(), AlarmPrefs.isDzuhurBeforeEnabled()))
        complete.add(Jadwal(JadwalType.ashar, todayData.ashar, tomorrowData.ashar, AlarmPrefs.isAsharEnabled(), AlarmPrefs.isAsharBeforeEnabled()))
        complete.add(Jadwal(JadwalType.magrib, todayData.magrib, tomorrowData.magrib, AlarmPrefs.isMagribEnabled(), AlarmPrefs.isMagribBeforeEnabled()))
        complete.add(Jadwal(JadwalType.isyak, todayData.isyak, tomorrowData.isyak, AlarmPrefs.isIsyakEnabled(), AlarmPrefs.isIsyakBeforeEnabled()))

        // The highlight must be computed on the rebuilt list, before the delayed notify redraws
        // it.
        setHighlightJadwal()
        refreshJadwal()
    }

    private fun showLoading() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                recyclerView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
        }
    }

    // ==========================================
    // EVENT LISTENER
    // ==========================================

    override fun onEvent(event: Int, vararg args: Any?) {
        // Extra args are ignored, and ids other than these three do nothing.
        when (event) {
            16 -> showLoading()
            17 -> showListJadwal()
            12 -> reloadData()
        }
    }


}
