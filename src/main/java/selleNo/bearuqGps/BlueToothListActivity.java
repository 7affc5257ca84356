/*
 * Activity that lists bonded Bluetooth devices and returns the chosen device's address and name to
 * its caller. onCreate builds a list with a caption header and sets a cancelled default result. On
 * API 31 and later it asks for BLUETOOTH_CONNECT first and defers loading to
 * onRequestPermissionsResult. LoadPairedDevices fills the index-aligned name and address lists and
 * the adapter, and a tap on a row puts that row's pair in the result and finishes.
 */
package selleNo.bearuqGps;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * ペアリング済みのBluetooth機器を一覧し、選ばれた機器を呼出し元へ返す。
 * 結果(RESULT_OK)の extras: SUB_MACADDRESS_INPUT_STRING にMACアドレス、SUB_MACADDRESS_INPUT_STRING2 に機器名。
 * 選ばずに戻れば RESULT_CANCELED。
 */
public class BlueToothListActivity extends Activity {
    public static final String EXTRA_MACADDRESS = "SUB_MACADDRESS_INPUT_STRING";
    public static final String EXTRA_DEVICENAME = "SUB_MACADDRESS_INPUT_STRING2";
    static final int REQUEST_BT_CONNECT = 1;

    TextView m_Caption;
    final ArrayList<String> m_Names = new ArrayList<String>();
    final ArrayList<String> m_Macs = new ArrayList<String>();
    ArrayAdapter<String> m_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Bluetooth機器の選択");
        // Set before anything else so leaving without a choice, or any early return, reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        ListView list = new ListView(this);
        m_Caption = new TextView(this);
        m_Caption.setPadding(24, 24, 24, 24);
        // The caption is a non-selectable header, which shifts click positions by one.
        list.addHeaderView(m_Caption, null, false);
        m_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<String>()) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                android.view.View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text2)).setText(m_Macs.get(position));
                return v;
            }
        };
        list.setAdapter(m_Adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            int i = position - 1;   // 見出しの分
            // Rejects a tap on the header or on a position with no matching entry.
            if (i < 0 || i >= m_Macs.size()) return;
            Intent data = new Intent();
            data.putExtra(EXTRA_MACADDRESS, m_Macs.get(i));
            data.putExtra(EXTRA_DEVICENAME, m_Names.get(i));
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);

        // BLUETOOTH_CONNECT is a runtime permission only from API 31; earlier versions rely on
        // manifest permissions and load immediately.
        if (Build.VERSION.SDK_INT >= 31
                && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            m_Caption.setText("Bluetoothの接続の許可が必要です。");
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BT_CONNECT);
            return;
        }
        LoadPairedDevices();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_BT_CONNECT) return;
        // grantResults can be empty when the request is interrupted; that case is treated as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LoadPairedDevices();
        } else {
            m_Caption.setText("Bluetoothの接続が許可されていないため、機器を一覧できません。");
        }
    }

    /**
     * ペアリング済みの機器を一覧に入れる
     */
    void LoadPairedDevices() {
        // All three collections are cleared so a repeated load does not duplicate entries.
        m_Names.clear();
        m_Macs.clear();
        m_Adapter.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            m_Caption.setText("この端末はBluetoothが使えません。");
            return;
        }
        if (!adapter.isEnabled()) {
            m_Caption.setText("Bluetoothがオフです。端末の設定でオンにしてください。");
            return;
        }
        try {
            // getBondedDevices and getName can throw SecurityException without the permission,
            // which the catch below turns into a caption message.
            for (BluetoothDevice dev : adapter.getBondedDevices()) {
                String name = dev.getName();
                // A missing name is stored as an empty string so names and addresses stay the same
                // length and index-aligned.
                m_Names.add(name == null ? "" : name);
                m_Macs.add(dev.getAddress());
            }
        } catch (SecurityException e) {
            m_Caption.setText("Bluetoothの接続が許可されていないため、機器を一覧できません。");
            return;
        }
        // The adapter is filled only after the whole loop succeeds, so a failure part-way leaves
        // the list empty.
        m_Adapter.addAll(m_Names);
        m_Caption.setText(m_Macs.size() == 0
                ? "ペアリング済みの機器がありません。端末のBluetooth設定でペアリングしてください。"
                : "接続する機器を選んでください。");
    }
}
