/*
 * Lists the .264 recordings in the app's external Downloads folder and lets the user open or
 * delete them. getLocalFiles runs doGetLocalFiles in the background, which builds entities from
 * the file names and sorts them by start time and then end time. The result replaces mEntities on
 * the main thread, and the adapter shows that same list, so each change is followed by
 * notifyDataSetChanged. A scan runs when the view is created and each time the fragment is shown,
 * and the pending scan is disposed when it is hidden. Tapping a row opens LocalPlaybackActivity
 * with the file's absolute path, and a long press asks before deleting.
 */
package com.prirotor.mdvr.direct.LocalPlayback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.com.timeline.DownloadRecordToLocalManager;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentLocalList extends BaseFragment {
    ListView mListView;
    LocalRecordAdapter mRecordAdapter;
    /**
     * Handle of the latest scan, kept so onHiddenChanged can cancel it; each getLocalFiles call
     * overwrites it.
     */
    private Disposable mSubscribe;

    /**
     * Parses the HHmmss start and end fields taken from file names; only sortWithTime uses it.
     */
    SimpleDateFormat timeOrigin = new SimpleDateFormat("HHmmss", Locale.getDefault());
    /**
     * Backing list shared with mRecordAdapter; it is cleared and refilled in place rather than
     * reassigned, so the adapter keeps seeing the current rows.
     */
    List<LocalRecordEntity> mEntities = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local, container, false);
        mListView = view.findViewById(R.id.listview);

        // The adapter is attached before the first scan so the asynchronous result has a view to
        // refresh.
        mListView.setAdapter(mRecordAdapter = new LocalRecordAdapter(mEntities, getActivity()));

        getLocalFiles();

        mListView.setOnItemLongClickListener((parent, view1, position, id) -> {
            showDeleteDialog(position);
            return true;
        });

        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            Intent intent = new Intent(getContext(), LocalPlaybackActivity.class);
            // The "path" extra is what LocalPlaybackActivity reads to open the file.
            intent.putExtra("path", mEntities.get(position).getAbsPath());
            startActivity(intent);
        });

        view.findViewById(R.id.back).setOnClickListener(v -> getActivity().finish());
        return view;
    }

    /**
     * The row is removed from mEntities only if File.delete reports success; the adapter is
     * refreshed either way, so a failed delete leaves the row in place.
     */
    private void showDeleteDialog(int position) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(getString(R.string.message));

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(R.string.confirm), (dialog12, which) -> {
            if (new File(mEntities.get(position).getAbsPath()).delete()) {
                mEntities.remove(position);
            }
            mRecordAdapter.notifyDataSetChanged();
        });
        dialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        KLog.e("ai", "hidden : " + hidden);
        if (!hidden) {
            // 加载数据.
            getLocalFiles();
        } else {
            // 取消订阅
            if (mSubscribe != null && !mSubscribe.isDisposed()) {
                mSubscribe.dispose();
            }
        }

    }


    /**
     * Scans on Schedulers.io and swaps the result into mEntities on the main thread, so the
     * adapter's list is only changed from the UI thread.
     */
    private void getLocalFiles() {
        mSubscribe = Observable.fromCallable(this::doGetLocalFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lists -> {
                    mEntities.clear();
                    mEntities.addAll(lists);
                    mRecordAdapter.notifyDataSetChanged();
                });
    }

    // 在IO现场中执行文件查询..
    private List<LocalRecordEntity> doGetLocalFiles() {
        List<LocalRecordEntity> entities = new ArrayList<>();
        // Also sets the shared static floderPath on DownloadRecordToLocalManager, so other code
        // that reads it sees this directory.
        DownloadRecordToLocalManager.floderPath = getActivity().getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();
        File files = new File(DownloadRecordToLocalManager.floderPath);
        if (files.exists() && files.isDirectory()) {
            // Keeps only names that end in .264 and contain an underscore; list returns null if
            // the directory cannot be read.
            String[] filesRecord = files.list((dir, name) -> name.endsWith(".264") && name.contains("_"));
            if (filesRecord == null) return entities;
            for (String nameRecord : filesRecord) {
                KLog.e("ai", "name :" + nameRecord);
                // Example: a_093000_094500.264 becomes a_093000_094500 and splits into [a, 093000,
                // 094500], giving start 093000 and end 094500.
                String[] strings = nameRecord.replace(".264", "").split("_");
                if (strings.length == 0) return entities;
                String startTime = strings[1];
                String endTime = strings[2];
                LocalRecordEntity localRecordEntity = new LocalRecordEntity();
                localRecordEntity.setStartTime(startTime);
                localRecordEntity.setEndTime(endTime);
                // Playback and delete both use this absolute path, built from the folder and the
                // file name.
                localRecordEntity.setAbsPath(files.getAbsolutePath() + File.separator + nameRecord);
                localRecordEntity.setFileName(nameRecord);
                entities.add(localRecordEntity);
            }
            sortWithTime(entities);
        }
        return entities;
    }

    /**
     * 按照时间的顺序进行排序
     *
     * @param iTripLists list
     */
    private void sortWithTime(List<LocalRecordEntity> iTripLists) {
        // Orders by start time and breaks ties by end time, so 093000–094500 comes before
        // 093000–100000, which comes before 101500 starts. If any field fails to parse, the
        // comparator returns -1.
        Collections.sort(iTripLists, (o1, o2) -> {
            try {
                final Date start = timeOrigin.parse(o1.getStartTime());
                final Date start1 = timeOrigin.parse(o2.getStartTime());
                final Date end1 = timeOrigin.parse(o1.getEndTime());
                final Date end2 = timeOrigin.parse(o2.getEndTime());
                if (start.compareTo(start1) == 0) {
                    return end1.compareTo(end2);
                } else {
                    return start.compareTo(start1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return -1;
        });
    }
}
