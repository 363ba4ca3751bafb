/*
 * Applies one network lookup result to a StatusBarView on the main thread. It shows or hides the
 * name label, reads level and radio type for up to two registered cells, and sets both signal
 * meters. It then either shows the wifi icon or appends the radio type to the label. The view,
 * flag and battery item are fixed at construction, so each updateStatus call gets its own
 * consumer.
 */
package app.statusbar;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.calrinia.galnovio.model.ItemBattery;
import com.calrinia.galnovio.model.ItemMobile;
import com.calrinia.galnovio.util.DoNotDisturbUtil;

import java.util.Iterator;

import io.reactivex.rxjava3.functions.Consumer;

public final class StatusConsumer implements Consumer<Object> {
    public final StatusBarView statusBar;
    public final boolean showNetworkType;
    public final ItemBattery battery;

    public StatusConsumer(final StatusBarView statusBar, final boolean showNetworkType,
                          final ItemBattery battery) {
        this.statusBar = statusBar;
        this.showNetworkType = showNetworkType;
        this.battery = battery;
    }

    @Override
    public final void accept(final Object o) {
        // The Single emits Object, so the value is cast back; a non-String value would throw
        // ClassCastException here.
        final String networkType = (String) o;
        final StatusBarView statusBar = this.statusBar;
        final boolean showNetworkType = this.showNetworkType;
        final ItemBattery battery = this.battery;
        final TextView labelText = statusBar.labelText;
        if (networkType != null && !networkType.isEmpty()) {
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(networkType);
        } else {
            labelText.setVisibility(View.GONE);
        }
        final Context context = statusBar.getContext();
        final Intent[] intents = DoNotDisturbUtil.intents;
        // One slot per meter. Any slot no registered cell reaches keeps its freshly constructed
        // values.
        final ItemMobile[] allMobile = {new ItemMobile(), new ItemMobile()};
        // Reads the first two registered cells; needs the fine location permission
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // Any failure, such as a SecurityException or a null cell list breaking the iterator
            // call, is swallowed and both slots keep their starting values.
            try {
                Iterator<CellInfo> iterator = ((TelephonyManager) context.getSystemService("phone")).getAllCellInfo()
                        .iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    CellInfo info = iterator.next();
                    // Only registered cells take a slot; unregistered cells are skipped without
                    // advancing index.
                    if (info.isRegistered()) {
                        if (info instanceof CellInfoGsm) {
                            // Type codes 1 to 6 are GSM, CDMA, LTE, WCDMA, TD-SCDMA and NR,
                            // numbered like the names chosen below.
                            allMobile[index].setLevel(((CellInfoGsm) info).getCellSignalStrength().getLevel());
                            allMobile[index].setMobile(1);
                        } else if (info instanceof CellInfoCdma) {
                            allMobile[index].setLevel(((CellInfoCdma) info).getCellSignalStrength().getLevel());
                            allMobile[index].setMobile(2);
                        } else if (info instanceof CellInfoLte) {
                            allMobile[index].setLevel(((CellInfoLte) info).getCellSignalStrength().getLevel());
                            allMobile[index].setMobile(3);
                        } else if (info instanceof CellInfoWcdma) {
                            allMobile[index].setLevel(((CellInfoWcdma) info).getCellSignalStrength().getLevel());
                            allMobile[index].setMobile(4);
                        } else if (Build.VERSION.SDK_INT >= 29) {
                            if (info instanceof CellInfoTdscdma) {
                                allMobile[index].setLevel(((CellInfoTdscdma) info).getCellSignalStrength().getLevel());
                                allMobile[index].setMobile(5);
                            } else if (info instanceof CellInfoNr) {
                                allMobile[index].setLevel(((CellInfoNr) info).getCellSignalStrength().getLevel());
                                allMobile[index].setMobile(6);
                            }
                        }
                        // index advances for every registered cell, including one of an unmatched
                        // class whose slot then stays unchanged, and the loop ends after two.
                        if (++index >= 2) {
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // A level of -1 in the second slot hides the second meter; any other level shows it with
        // that value.
        if (allMobile[1].getLevel() == -1) {
            statusBar.secondarySignal.setVisibility(View.GONE);
        } else {
            statusBar.secondarySignal.setVisibility(View.VISIBLE);
            statusBar.secondarySignal.setSignalStrength(allMobile[1].getLevel());
        }
        // The first meter is updated on every call, even when no cell filled slot 0.
        statusBar.primarySignal.setSignalStrength(allMobile[0].getLevel());
        // Wifi takes priority, so the label keeps only the fetched name and no radio type is
        // added.
        if (statusBar.wifiConnected) {
            statusBar.wifiIcon.setVisibility(View.VISIBLE);
        } else {
            statusBar.wifiIcon.setVisibility(View.GONE);
            if (showNetworkType) {
                String networkName = null;
                // With the fetched name "Net" and an LTE first cell the label reads "Net LTE";
                // with an empty name it reads just "LTE".
                switch (allMobile[0].getType()) {
                    case 0:
                        networkName = null;
                        break;
                    case 1:
                        networkName = "GSM";
                        break;
                    case 2:
                        networkName = "CDMA";
                        break;
                    case 3:
                        networkName = "LTE";
                        break;
                    case 4:
                        networkName = "WCDMA";
                        break;
                    case 5:
                        networkName = "TD-SCDMA";
                        break;
                    // Every code other than 0 to 5, including 6, is labelled 5G.
                    default:
                        networkName = "5G";
                        break;
                }
                // Type 0 leaves the label as it was set at the top, possibly hidden.
                if (networkName != null) {
                    labelText.setVisibility(View.VISIBLE);
                    if (networkType != null && !networkType.isEmpty()) {
                        labelText.setText(networkType + " " + networkName);
                    } else {
                        labelText.setText(networkName);
                    }
                }
            }
        }
        // A null battery leaves the battery text and gauge untouched; a percentage of 80 is shown
        // as "80%".
        if (battery != null) {
            statusBar.batteryText.setText(battery.getPer() + "%");
            statusBar.batteryView.setBatteryPercentage(battery.getPer());
        }
    }
}
