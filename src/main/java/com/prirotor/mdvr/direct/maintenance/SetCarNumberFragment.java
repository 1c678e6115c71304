/*
 * Dialog that asks for a car number on first entry to the maintenance screen, offering recently
 * used numbers from a text file in the app's files folder. Numbers are read line by line into
 * mStringList when the dialog is built. Clicking one copies it into the input, while a typed new
 * number goes to the top of the list and the file is rewritten. Confirming posts
 * MaintainCarNumberSetted on the event bus with the trimmed number and closes the dialog.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.Barrier;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.fragment.BaseDialogFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 首次进入运维界面设置车牌号弹窗
 */
public class SetCarNumberFragment extends BaseDialogFragment {

    /**
     * Set in onCreateDialog to carnumber.txt in the app's files folder and reused by
     * writeTotalList, so writing assumes the dialog has been created.
     */
    public static String carDataPath = "";

    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_title_layout)
    LinearLayout mCommonTitleLayout;
    @BindView(R.id.textView7)
    TextView mTextView7;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.barrier)
    Barrier mBarrier;
    @BindView(R.id.textView11)
    TextView mTextView11;
    @BindView(R.id.text_input)
    EditText mTextInput;
    @BindView(R.id.btn_return)
    Button mBtnReturn;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    Unbinder unbinder;

    /**
     * Set once any list item is clicked and never cleared, so after that the confirmed number is
     * not added to the file even if it was edited.
     */
    private boolean chooseFromList;

    /**
     * Recent numbers, newest first, matching one line each in the file.
     */
    List<String> mStringList = new ArrayList<>();
    CommonAdapter<String> mAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        carDataPath = getActivity().getFilesDir().getAbsolutePath() + File.separator + "carnumber.txt";
        Dialog dialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_set_car_number_dialog, null);

        File file = new File(carDataPath);
        // A missing file has length 0, so the list starts empty and reading is skipped.
        if (file.length() > 0) {
            try {
                FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                // Reads until end of file, skipping blank lines.
                for(String line = bufferedReader.readLine();line!=null;line = bufferedReader.readLine()) {
                    if(TextUtils.isEmpty(line)) continue;
                    mStringList.add(line);
                }
                bufferedReader.close();
                fileReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mAdapter = new CommonAdapter<String>(getActivity(),mStringList,R.layout.car_list_item) {
            @Override
            public void convert(ViewHolder viewHolder, String item, int position) {
                ((TextView)viewHolder.getView(R.id.car_number)).setText(item);
            }
        };
        // Views are bound before the listener and adapter are set on mListview.
        unbinder = ButterKnife.bind(this, view);
        mListview.setOnItemClickListener((parent, view1, position, id) -> {
            chooseFromList = true;
            mTextInput.setText(mStringList.get(position));
        });
        mListview.setAdapter(mAdapter);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside touches do not close the dialog; only the two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        int width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        int height = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();
        // Sized from the display; for example, 1280 by 800 gives 768 wide and 666 high, with
        // integer division dropping the fraction.
        lp.width = width * 3 / 5;    //宽度为屏幕的3/5
        lp.height = height * 5 / 6;   //高度为屏幕的5/6
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateDialog.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_return, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                getDialog().dismiss();
                break;
            case R.id.btn_ok:
                String inputCarNumber = mTextInput.getText().toString().trim();
                // An empty or all-space entry shows an error and posts nothing.
                if(TextUtils.isEmpty(inputCarNumber)){
                    mTextInput.setError(getString(R.string.main_car_number_empty_error));
                    return;
                }else{
                    if(!chooseFromList){
                        // Only typed numbers not already listed are stored; a duplicate keeps its
                        // old position.
                        if(!mStringList.contains(inputCarNumber)){
                            // At ten or more entries the last one is dropped before the new number
                            // goes to the front, so a list of 10 stays at 10.
                            if(mStringList.size() >= 10){
                                mStringList.remove(mStringList.size() -1);
                            }
                            mStringList.add(0,inputCarNumber);
                            writeTotalList();
                        }
                    }
                }
                //通知车牌号已设置
                MessageEvent.MaintainCarNumberSetted carNumberSetted = new MessageEvent.MaintainCarNumberSetted();
                // The trimmed input is posted whether it came from the list or was typed.
                carNumberSetted.setCarNumber(inputCarNumber);
                EventBus.getDefault().post(carNumberSetted);
                getDialog().dismiss();
                break;
        }
    }

    /**
     * @des 重新写入
     */
    private void writeTotalList() {
        File file = new File(carDataPath);
        // The old file is deleted first, so opening in append mode writes the list into an empty
        // file.
        file.delete();
        try {
            FileWriter fileWriter = new FileWriter(carDataPath,true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            // Writes each number on its own line in list order, newest first.
            for(String carNumber: mStringList){
                bufferedWriter.write(carNumber);
                bufferedWriter.newLine();
            }
            bufferedWriter.flush();
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
