/*
 * Shows a cleanup screen for one messaging app's media folders. It scans nine categories (images,
 * video, audio, voice notes, documents, databases, GIFs, profile pictures and wallpapers), shows a
 * file count and size per row plus a grand total, and lets the user open a category or mark
 * several for deletion. fetchData resets every counter and list, then starts FetchDataTask runs
 * with ids 1 to 14. The listener callbacks keyed by those ids fill the per-category file lists,
 * hide the progress bars and add to the totals, with ids 10 to 14 folding into the GIF, video,
 * image, audio and document rows. A long press enters selection mode, in which taps toggle marks
 * instead of opening rows; the confirmed deletion runs in onResume and is followed by a rescan.
 */
package dalvoNor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.adshandler.AHandler;

import com.drasator.webscan.AppPreference;
import com.drasator.webscan.R;

import customprompt.ChatMessageDeleteActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v2.ui.base.SuperActivity;

import dalvoNor.FetchDataTask;
import dalvoNor.helper.CleanerUtils;
import dalvoNor.listener.CleanerHelperListner;

import whatsappstatus.activity.BaseActivity;
import whatsappstatus.helper.SimpleEvent;
import whatsappstatus.pojo.MessageEvent;

/**
 * Serves as its own listener for the scan callbacks, the row taps and the row long presses, so all
 * scan results land in the fields below.
 */
public class Cleaner_WhatsApp extends BaseActivity implements CleanerHelperListner, View.OnClickListener, View.OnLongClickListener {

    private LinearLayout adsLayout;
    private LinearLayout adsbanner, adsbanner2;
    /**
     * One spinner per category row, hidden by finishProgress when a task feeding that row reports.
     */
    private ProgressBar pbImage, pbVideo, pbAudio, pbVoice, pbDocument, pbDatabase, pbGIF, pbProfile, pbWallpaper;

    /**
     * Category rows plus the delete controls: rl_DeleteFolder is the bar shown only in selection
     * mode, and rl_DeleteFiles opens the confirmation screen.
     */
    private RelativeLayout rl_DeleteFiles, rl_DeleteFolder, rl_Image, rl_Video, rl_Audio, rl_Voice, rl_Document, rl_DataBase, rl_GIF, rl_Profile, rl_Wallpaper;

    /**
     * Running size per category, zeroed by fetchData and added to by the count callback. Voice,
     * database, profile and wallpaper have no size field because a single task id feeds each of
     * them, so their rows show that one report's size.
     */
    private long totalStatusSize = 0, totalImageSize = 0, totalVideoSize = 0, totalAudioSize = 0, totalDocSize = 0, totalGIFSize = 0,
            grandTotalSize = 0;

    /**
     * Running file count per category, summed over every task id that maps to it; for example ids
     * 1 and 12 both add to totalImageFileCount.
     */
    private int totalVideoFileCount = 0, totalImageFileCount = 0, totalAudioFileCount = 0, totalVoiceFileCount = 0,
            totalDocFileCount = 0, totalDatabaseFileCount = 0, totalGifFileCount = 0, totalProfilePicFileCount = 0,
            totalWallpaperFileCount = 0;

    private TextView tv_GrandTotalSize, tv_GrandTotalFiles, tv_GrandTotalMb;

    private TextView tv_ImageDetails, tv_VideoDetails, tv_AudioDetails, tv_VoiceDetails,
            tv_DocumentDetails, tv_DataBaseDetails, tv_GIFDetails, tv_ProfileDetails, tv_WallpaperDetails;

    /**
     * Selection mode flag. Any row long press sets it, and deleteLayoutVisibility clears it when
     * the last mark is removed or a rescan starts. While it is true, taps toggle marks and the
     * count callback leaves the row labels alone.
     */
    private boolean isLongClick;
    private TextView textViewSelectedItemCount;

    /**
     * Files reported per category by the list callback; deleteAllSelectedFolders hands these to
     * CleanerUtils.deleteFolders. selectionItemsInit empties them before every rescan, so they
     * hold only files reported since the last fetchData.
     */
    private ArrayList<File> mImageList, mVideoList, mAudioList, mSVoiceList, mDocList,
            mDatabaseList, mGifList, mProfileList, mWallPaperList;

    /**
     * Category ids 1 to 9 of the marked rows, in marking order. A contains check comes before
     * every add, so each id appears at most once and size() equals the number of marked rows.
     */
    private ArrayList<Integer> mSelectedItems;

    /**
     * Holds the header's grand file count and size across all tasks; fetchData zeroes both before
     * any task starts.
     */
    private AppPreference mPreference;
    /**
     * Size from the most recent count callback.
     */
    long tempCheckedsize = 0;

    /**
     * Registering here makes EventBus hand over any sticky SimpleEvent on the main thread each
     * time the screen starts, so a pending rescan request is seen; onStop unregisters to match.
     */
    protected void onStart() {

        super.onStart();

        EventBus.getDefault().register(this);
    }

    private AHandler aHandler;

    /**
     * Looks up views, adds ads and wires every category row to both click and long press.
     * fetchData runs last because it resets row backgrounds, clears the lists and writes to
     * mPreference, all of which must already exist.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cleaner_list);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("Whats Cleaner");
        toolbar.setTitleTextColor(getResources().getColor(app.pnd.adshandler.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        aHandler = AHandler.getInstance();
        adsbanner = findViewById(R.id.adsbanner);
        adsbanner.addView(aHandler.getNativeMedium(this));
        adsbanner2 = findViewById(R.id.adsLayout);
        ads_bannerHeader(adsbanner2);

        // The lists must exist before fetchData, whose selectionItemsInit clears them.
        mSelectedItems = new ArrayList<>();
        mImageList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mSVoiceList = new ArrayList<>();
        mDocList = new ArrayList<>();
        mDatabaseList = new ArrayList<>();
        mGifList = new ArrayList<>();
        mProfileList = new ArrayList<>();
        mWallPaperList = new ArrayList<>();
        mAudioList = new ArrayList<>();

        LinearLayout banner_ads = findViewById(R.id.dashboardAds);
        banner_ads.addView(AHandler.getInstance().getBannerRectangle(this));
        AHandler.getInstance().showFullAds(this, false);

        tv_ImageDetails = findViewById(R.id.tv_ImageDetails);
        tv_VideoDetails = findViewById(R.id.tv_VideoDetails);
        tv_AudioDetails = findViewById(R.id.tv_AudioDetails);
        tv_VoiceDetails = findViewById(R.id.tv_VoiceDetails);
        tv_DocumentDetails = findViewById(R.id.tv_DocumentDetails);
        tv_DataBaseDetails = findViewById(R.id.tv_DataBaseDetails);
        tv_GIFDetails = findViewById(R.id.tv_GIFDetails);
        tv_ProfileDetails = findViewById(R.id.tv_ProfileDetails);
        tv_WallpaperDetails = findViewById(R.id.tv_WallpaperDetails);

        tv_GrandTotalFiles = findViewById(R.id.totalFiles);
        tv_GrandTotalSize = findViewById(R.id.totalMB);
        tv_GrandTotalMb = findViewById(R.id.filetextMB);

        rl_Image = findViewById(R.id.rl_Image);
        rl_Video = findViewById(R.id.rl_Video);
        rl_Audio = findViewById(R.id.rl_Audio);

        rl_Voice = findViewById(R.id.rl_Voice);
        rl_Document = findViewById(R.id.rl_Document);
        rl_DataBase = findViewById(R.id.rl_DataBase);
        rl_GIF = findViewById(R.id.rl_GIF);
        rl_Profile = findViewById(R.id.rl_Profile);
        rl_Wallpaper = findViewById(R.id.rl_Wallpaper);
        textViewSelectedItemCount = findViewById(R.id.selectionCount);
        rl_DeleteFolder = findViewById(R.id.deleteFolder);
        // The selection bar starts hidden and appears on the first row long press. Its own long
        // press reaches onLongClick, which has no case for it, so the press is consumed with no
        // effect.
        rl_DeleteFolder.setVisibility(View.GONE);
        rl_DeleteFolder.setOnLongClickListener(Cleaner_WhatsApp.this);
        rl_DeleteFiles = findViewById(R.id.deleteFile);
        // Opens the confirmation screen only; the files are deleted in onResume after the user
        // comes back.
        rl_DeleteFiles.setOnClickListener(this);

        rl_Image.setOnClickListener(this);
        rl_Video.setOnClickListener(this);
        rl_Audio.setOnClickListener(this);
        rl_Voice.setOnClickListener(this);
        rl_Document.setOnClickListener(this);
        rl_DataBase.setOnClickListener(this);
        rl_GIF.setOnClickListener(this);
        rl_Profile.setOnClickListener(this);
        rl_Wallpaper.setOnClickListener(this);

        // A long press on any row enters selection mode with that row marked.
        rl_Image.setOnLongClickListener(this);
        rl_Video.setOnLongClickListener(this);
        rl_Audio.setOnLongClickListener(this);
        rl_Voice.setOnLongClickListener(this);
        rl_Document.setOnLongClickListener(this);
        rl_DataBase.setOnLongClickListener(this);
        rl_GIF.setOnLongClickListener(this);
        rl_Profile.setOnLongClickListener(this);
        rl_Wallpaper.setOnLongClickListener(this);

        pbImage = findViewById(R.id.pbImage);
        pbVideo = findViewById(R.id.pbVideo);
        pbAudio = findViewById(R.id.pbAudio);
        pbVoice = findViewById(R.id.pbVoice);
        pbDocument = findViewById(R.id.pbDocument);
        pbDatabase = findViewById(R.id.pbDatabase);
        pbGIF = findViewById(R.id.pbGIF);
        pbProfile = findViewById(R.id.pbProfile);
        pbWallpaper = findViewById(R.id.pbWallpaper);
        // Must be created before fetchData, which zeroes the totals kept here.
        mPreference = new AppPreference(Cleaner_WhatsApp.this);
        System.out.println("Cleaner_WhatsApp.onCreate");
        fetchData();
    }

    @Override
    public void finishProgress(int FRAGMENT_ID) {
        switch (FRAGMENT_ID) {
            case 1:
                pbImage.setVisibility(View.GONE);
                break;
            case 2:
                pbVideo.setVisibility(View.GONE);
                break;
            case 3:
                pbAudio.setVisibility(View.GONE);
                break;
            case 4:
                pbVoice.setVisibility(View.GONE);
                break;
            case 5:
                pbDocument.setVisibility(View.GONE);
                break;
            case 6:
                pbDatabase.setVisibility(View.GONE);
                break;
            case 7:
                pbGIF.setVisibility(View.GONE);
                break;
            case 8:
                pbProfile.setVisibility(View.GONE);
                break;
            case 9:
                pbWallpaper.setVisibility(View.GONE);
                break;
            // Ids 10 to 14 map onto existing rows: 10 is GIF, 11 video, 12 image, 13 audio and 14
            // document.
            case 10:
                pbGIF.setVisibility(View.GONE);
                break;
            case 11:
                pbVideo.setVisibility(View.GONE);
                break;
            case 12:
                pbImage.setVisibility(View.GONE);
                break;
            case 13:
                pbAudio.setVisibility(View.GONE);
                break;
            case 14:
                pbDocument.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTaskFinished(ArrayList<File> list, int FRAGMENT_ID, String path) {
        switch (FRAGMENT_ID) {
            case 1:
                mImageList.addAll(list);
                break;
            case 2:
                mVideoList.addAll(list);
                break;
            case 3:
                mAudioList.addAll(list);
                break;
            case 4:
                mSVoiceList.addAll(list);
                break;
            case 5:
                mDocList.addAll(list);
                break;
            case 6:
                mDatabaseList.addAll(list);
                break;
            case 7:
                mGifList.addAll(list);
                break;
            case 8:
                mProfileList.addAll(list);
                break;
            case 9:
                mWallPaperList.addAll(list);
                break;
            case 10:
                mGifList.addAll(list);
                break;
            case 11:
                mVideoList.addAll(list);
                break;
            case 12:
                mImageList.addAll(list);
                break;
            case 13:
                mAudioList.addAll(list);
                break;
            case 14:
                mDocList.addAll(list);
                break;
        }
    }

    @Override
    public void onTaskFinished(int FRAGMENT_ID, int fileCount, long sizeMb) {

        mPreference.setTotalFileCount(mPreference.getTotalFileCount() + fileCount);
        mPreference.setTotalFileSizeMB(mPreference.getTotalFileSizeMB() + sizeMb);
        // formatSize must return a number and unit separated by a space. Element 0 goes to the
        // large total label and element 1 to the unit label, and a result with no space would make
        // fileSize[1] throw ArrayIndexOutOfBoundsException.
        String fileSize[] = CleanerUtils.formatSize(mPreference.getTotalFileSizeMB()).split(" ");

        tv_GrandTotalSize.setText(fileSize[0]);
        tv_GrandTotalMb.setText(" " + fileSize[1]);
        // The header count uses the string resource as its prefix followed by the stored grand
        // total.
        tv_GrandTotalFiles.setText(getResources().getString(R.string.total_files_count) + String.valueOf(mPreference.getTotalFileCount()));
        tempCheckedsize = sizeMb;
        // While rows are being selected, a report updates only the header totals, and its count
        // and size never reach the row fields or labels.
        if (!isLongClick) {
            switch (FRAGMENT_ID) {
                case 1:
                    totalImageSize = totalImageSize + sizeMb;
                    totalImageFileCount = totalImageFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalImageSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedImages" + grandTotalSize);
                    // A report of zero files still rewrites the row, giving "No file" when nothing
                    // has been found for the category so far.
                    if (totalImageFileCount > 0) {
                        tv_ImageDetails.setText(totalImageFileCount + " files | " + CleanerUtils.formatSize(totalImageSize));
                    } else {
                        tv_ImageDetails.setText("No file");
                    }
                    break;
                case 2:

                    totalVideoSize = totalVideoSize + sizeMb;
                    totalVideoFileCount = totalVideoFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalVideoSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedVideos" + grandTotalSize);
                    if (totalVideoFileCount > 0) {
                        tv_VideoDetails.setText(totalVideoFileCount + " files | " + CleanerUtils.formatSize(totalVideoSize));
                    } else {
                        tv_VideoDetails.setText("No file");
                    }
                    break;
                case 3:
                    totalAudioSize = totalAudioSize + sizeMb;
                    totalAudioFileCount = totalAudioFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalAudioSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedAudio" + grandTotalSize);
                    if (totalAudioFileCount > 0) {
                        tv_AudioDetails.setText(totalAudioFileCount + " files | " + CleanerUtils.formatSize(totalAudioSize));
                    } else {
                        tv_AudioDetails.setText("No file");
                    }
                    break;
                case 4:
                    // Only id 4 feeds voice, so this report's size is the whole category's size.
                    totalVoiceFileCount = totalVoiceFileCount + fileCount;
                    grandTotalSize = grandTotalSize + sizeMb;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedVoice" + grandTotalSize);
                    if (totalVoiceFileCount > 0) {
                        tv_VoiceDetails.setText(totalVoiceFileCount + " files | " + CleanerUtils.formatSize(sizeMb));
                    } else {
                        tv_VoiceDetails.setText("No file");
                    }
                    break;
                case 5:
                    totalDocSize = totalDocSize + sizeMb;
                    totalDocFileCount = totalDocFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalDocSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedDoc" + grandTotalSize);
                    if (totalDocFileCount > 0) {
                        tv_DocumentDetails.setText(totalDocFileCount + " files | " + CleanerUtils.formatSize(totalDocSize));
                    } else {
                        tv_DocumentDetails.setText("No file");
                    }
                    break;
                case 6:
                    // Only id 6 feeds the database row, so showing this report's size covers the
                    // whole category.
                    totalDatabaseFileCount = totalDatabaseFileCount + fileCount;
                    grandTotalSize = grandTotalSize + sizeMb;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedDatabase" + grandTotalSize);
                    if (totalDatabaseFileCount > 0) {
                        tv_DataBaseDetails.setText(totalDatabaseFileCount + " files | " + CleanerUtils.formatSize(sizeMb));
                    } else {
                        tv_DataBaseDetails.setText("No file");
                    }
                    break;
                case 7:
                    totalGIFSize = totalGIFSize + sizeMb;
                    totalGifFileCount = totalGifFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalGIFSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedGIF" + grandTotalSize);
                    if (totalGifFileCount > 0) {
                        tv_GIFDetails.setText(totalGifFileCount + " files | " + CleanerUtils.formatSize(totalGIFSize));
                    } else {
                        tv_GIFDetails.setText("No file");
                    }
                    break;
                case 8:
                    // Only id 8 feeds the profile row, so its label uses this report's size
                    // directly.
                    totalProfilePicFileCount = totalProfilePicFileCount + fileCount;
                    grandTotalSize = grandTotalSize + sizeMb;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedProfilePic" + grandTotalSize);
                    if (totalProfilePicFileCount > 0) {
                        tv_ProfileDetails.setText(totalProfilePicFileCount + " files | " + CleanerUtils.formatSize(sizeMb));
                    } else {
                        tv_ProfileDetails.setText("No file");
                    }
                    break;
                case 9:
                    // Only id 9 feeds the wallpaper row, so its label uses this report's size
                    // directly.
                    totalWallpaperFileCount = totalWallpaperFileCount + fileCount;
                    grandTotalSize = grandTotalSize + sizeMb;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedWallpaper" + grandTotalSize);
                    if (totalWallpaperFileCount > 0) {
                        tv_WallpaperDetails.setText(totalWallpaperFileCount + " files | " + CleanerUtils.formatSize(sizeMb));
                    } else {
                        tv_WallpaperDetails.setText("No file");
                    }
                    break;
                case 10:
                    // Second GIF source: it adds into the same fields as id 7, so the row shows
                    // the combined count and size of both tasks.
                    totalGIFSize = totalGIFSize + sizeMb;
                    totalGifFileCount = totalGifFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalGIFSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedGIFSend" + grandTotalSize);
                    if (totalGifFileCount > 0) {
                        tv_GIFDetails.setText(totalGifFileCount + " files | " + CleanerUtils.formatSize(totalGIFSize));
                    } else {
                        tv_GIFDetails.setText("No file");
                    }
                    break;
                case 11:

                    // Second video source, merged into the fields of id 2.
                    totalVideoSize = totalVideoSize + sizeMb;
                    totalVideoFileCount = totalVideoFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalVideoSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedVideosSend" + grandTotalSize);
                    if (totalVideoFileCount > 0) {
                        tv_VideoDetails.setText(totalVideoFileCount + " files | " + CleanerUtils.formatSize(totalVideoSize));
                    } else {
                        tv_VideoDetails.setText("No file");
                    }
                    break;
                case 12:
                    // Second image source, merged into the fields of id 1.
                    totalImageSize = totalImageSize + sizeMb;
                    totalImageFileCount = totalImageFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalImageSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedImagesSend" + grandTotalSize);
                    if (totalImageFileCount > 0) {
                        tv_ImageDetails.setText(totalImageFileCount + " files | " + CleanerUtils.formatSize(totalImageSize));
                    } else {
                        tv_ImageDetails.setText("No file");
                    }
                    break;
                case 13:
                    // Second audio source, merged into the fields of id 3.
                    totalAudioSize = totalAudioSize + sizeMb;
                    totalAudioFileCount = totalAudioFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalAudioSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedAudioSend" + grandTotalSize);
                    if (totalAudioFileCount > 0) {
                        tv_AudioDetails.setText(totalAudioFileCount + " files | " + CleanerUtils.formatSize(totalAudioSize));
                    } else {
                        tv_AudioDetails.setText("No file");
                    }
                    break;

                case 14:
                    // Second document source, merged into the fields of id 5.
                    totalDocSize = totalDocSize + sizeMb;
                    totalDocFileCount = totalDocFileCount + fileCount;
                    grandTotalSize = grandTotalSize + totalDocSize;
                    System.out.println("Cleaner_WhatsApp.onTaskFinishedDocSend" + grandTotalSize);
                    if (totalDocFileCount > 0) {
                        tv_DocumentDetails.setText(totalDocFileCount + " files | " + CleanerUtils.formatSize(totalDocSize));
                    } else {
                        tv_DocumentDetails.setText("No file");
                    }
                    break;
            }
        }
    }

    /**
     * Enters selection mode and marks the pressed row: its id joins mSelectedItems, the row takes
     * the Trans colour, the delete bar appears and the count label updates. Returning true
     * consumes the press, so no click follows that would toggle the mark straight back off.
     */
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Image:
                isLongClick = true;
                // A second long press on a marked row leaves the selection as it is.
                if (!mSelectedItems.contains(1)) mSelectedItems.add(1);
                rl_Image.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                // The label counts marked categories, not files.
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_Audio:
                isLongClick = true;
                if (!mSelectedItems.contains(3)) mSelectedItems.add(3);
                rl_Audio.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_Video:

                isLongClick = true;
                if (!mSelectedItems.contains(2)) mSelectedItems.add(2);
                rl_Video.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_Voice:
                isLongClick = true;
                if (!mSelectedItems.contains(4)) mSelectedItems.add(4);
                rl_Voice.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_Document:
                isLongClick = true;
                if (!mSelectedItems.contains(5)) mSelectedItems.add(5);
                rl_Document.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_DataBase:
                isLongClick = true;
                if (!mSelectedItems.contains(6)) mSelectedItems.add(6);
                rl_DataBase.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_GIF:
                isLongClick = true;
                if (!mSelectedItems.contains(7)) mSelectedItems.add(7);
                rl_GIF.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_Profile:
                isLongClick = true;
                if (!mSelectedItems.contains(8)) mSelectedItems.add(8);
                rl_Profile.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
            case R.id.rl_Wallpaper:
                isLongClick = true;
                if (!mSelectedItems.contains(9)) mSelectedItems.add(9);
                rl_Wallpaper.setBackgroundColor(getResources().getColor(R.color.Trans));

                rl_DeleteFolder.setVisibility(View.VISIBLE);
                textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteFile:

                Intent intent = new Intent(Cleaner_WhatsApp.this, ChatMessageDeleteActivity.class);
                // onResume later reads a static flag on ChatMessageDeleteActivity to decide
                // whether the marked categories are deleted.
                intent.putExtra("file_type", "cleaner_whatsapp");
                startActivity(intent);
                break;

            case R.id.rl_Image:

                if (isLongClick) {
                    if (!mSelectedItems.contains(1)) {
                        rl_Image.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(1);
                    } else {
                        rl_Image.setBackgroundColor(getResources().getColor(R.color.background_list));
                        // remove gets the position from indexOf because remove(1) on a list of
                        // Integer would treat 1 as a position, not a value. The row is known to be
                        // marked here, so indexOf cannot return -1.
                        mSelectedItems.remove(mSelectedItems.indexOf(1));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    // After the toggle the label shows how many categories are marked.
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_IMAGE");
                    // Image, video, audio, document and GIF open the grid screen; voice, database,
                    // profile and wallpaper open the single-list screen.
                    startActivitySendReceive("Image");
                }
                break;
            case R.id.rl_Video:

                if (isLongClick) {
                    if (!mSelectedItems.contains(2)) {
                        rl_Video.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(2);
                    } else {
                        rl_Video.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(2));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_VIDEO");
                    startActivitySendReceive("Video");
                }
                break;
            case R.id.rl_Audio:

                if (isLongClick) {
                    if (!mSelectedItems.contains(3)) {
                        rl_Audio.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(3);
                    } else {
                        rl_Audio.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(3));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_AUDIO");
                    startActivitySendReceive("Audio");
                }
                break;
            case R.id.rl_Voice:

                if (isLongClick) {
                    if (!mSelectedItems.contains(4)) {
                        rl_Voice.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(4);
                    } else {
                        rl_Voice.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(4));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_VOICE");
                    // Voice uses the single-list screen, with the category name as the extra.
                    startActivitySingle("Voice");
                }
                break;
            case R.id.rl_Document:

                if (isLongClick) {
                    if (!mSelectedItems.contains(5)) {
                        rl_Document.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(5);
                    } else {
                        rl_Document.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(5));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_DOCUMENT");
                    startActivitySendReceive("Doc");
                }
                break;
            case R.id.rl_DataBase:

                if (isLongClick) {
                    if (!mSelectedItems.contains(6)) {
                        rl_DataBase.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(6);
                    } else {
                        rl_DataBase.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(6));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_DATABSE");
                    startActivitySingle("Database");
                }
                break;
            case R.id.rl_GIF:

                if (isLongClick) {
                    if (!mSelectedItems.contains(7)) {
                        rl_GIF.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(7);
                    } else {
                        rl_GIF.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(7));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_GIF");
                    startActivitySendReceive("Gif");
                }
                break;
            case R.id.rl_Profile:

                if (isLongClick) {
                    if (!mSelectedItems.contains(8)) {
                        rl_Profile.setBackgroundColor(getResources().getColor(R.color.Trans));
                        mSelectedItems.add(8);
                    } else {
                        rl_Profile.setBackgroundColor(getResources().getColor(R.color.background_list));
                        mSelectedItems.remove(mSelectedItems.indexOf(8));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_PROFILE_PHOTOS");
                    startActivitySingle("ProfilePic");
                }
                break;
            case R.id.rl_Wallpaper:

                if (isLongClick) {
                    if (!mSelectedItems.contains(9)) {
                        // Wallpaper adds the id before recolouring, the reverse of the other rows;
                        // the outcome is the same.
                        mSelectedItems.add(9);
                        rl_Wallpaper.setBackgroundColor(getResources().getColor(R.color.Trans));
                    } else {
                        mSelectedItems.remove(mSelectedItems.indexOf(9));
                        rl_Wallpaper.setBackgroundColor(getResources().getColor(R.color.background_list));
                        if (mSelectedItems.size() <= 0) {
                            deleteLayoutVisibility();
                        }
                    }
                    textViewSelectedItemCount.setText(mSelectedItems.size() + " File Selected");
                } else {
                    SuperActivity.onClickButtonFirebaseAnalytics(Cleaner_WhatsApp.this, "AN_WHATSAPP_CLEAN_WALLPAPAER");
                    startActivitySingle("WallPaper");
                }
                break;
        }
    }

    /**
     * Opens FileDisplayGrid with the category name in the "name" extra; onClick passes one of
     * Image, Video, Audio, Doc or Gif.
     */
    private void startActivitySendReceive(String directory_name) {
        Intent intent = new Intent(this, FileDisplayGrid.class);
        intent.putExtra("name", directory_name);
        startActivity(intent);
    }

    /**
     * Opens FileDisplaySingle the same way; onClick passes Voice, Database, ProfilePic or
     * WallPaper.
     */
    private void startActivitySingle(String directory_name) {
        Intent intent = new Intent(this, FileDisplaySingle.class);
        intent.putExtra("name", directory_name);
        startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(SimpleEvent event) {
        if (event.getId() == 8888L) {
            fetchData();
            event.setId(0L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);

        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Starts a full rescan. The header totals in mPreference and every per-category count and size
     * return to zero, selection mode ends, all lists are cleared, and then one task per id from 1
     * to 14 starts. The reset must come first because every callback adds onto these fields, so
     * skipping it would count files twice. Called from onCreate, after a deletion, on an 8888
     * event and on back during selection.
     */
    private void fetchData() {

        mPreference.setTotalFileCount(0);
        mPreference.setTotalFileSizeMB(0L);

        // Leaves selection mode before any task reports, so the callbacks that follow update the
        // row labels.
        selectionItemsInit();

        totalVideoFileCount = 0;
        totalImageFileCount = 0;
        totalAudioFileCount = 0;
        totalVoiceFileCount = 0;
        totalDocFileCount = 0;
        totalDatabaseFileCount = 0;
        totalGifFileCount = 0;
        totalProfilePicFileCount = 0;
        totalWallpaperFileCount = 0;

        totalImageSize = 0;
        totalVideoSize = 0;
        totalAudioSize = 0;
        totalDocSize = 0;
        totalGIFSize = 0;
        grandTotalSize = 0;

        // Ids 1 to 9 match the category ids used for selection; ids 10 to 14 are extra sources
        // merged into the GIF, video, image, audio and document rows.
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(1);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(2);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(3);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(4);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(5);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(6);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(7);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(8);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(9);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(10);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(11);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(12);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(13);
        new FetchDataTask(Cleaner_WhatsApp.this).executeTask(14);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Deleting all the selected folders
    private void deleteAllSelectedFolders() {
        // The dialog is shown and hidden around the loop within this one call. Each marked id
        // sends its list to CleanerUtils.deleteFolders, or shows a message when that category
        // holds no files. For example, with marks 1 and 6 and an empty database list, the image
        // files go to deleteFolders and the database message is shown.
        showProgressDialog();
        for (Integer item : mSelectedItems) {
            // Only ids 1 to 9 occur here, since mSelectedItems is filled only by row presses.
            switch (item) {
                case 1:
                    if (mImageList.size() > 0) {
                        CleanerUtils.deleteFolders(mImageList);
                    } else {
                        showMessage("No image file available for deletion");
                    }
                    break;
                case 2:
                    if (mVideoList.size() > 0) {
                        CleanerUtils.deleteFolders(mVideoList);
                    } else {
                        showMessage("No video file available for deletion");
                    }
                    break;
                case 3:
                    if (mAudioList.size() > 0) {
                        CleanerUtils.deleteFolders(mAudioList);
                    } else {
                        showMessage("No audio file available for deletion");
                    }
                    break;
                case 4:
                    if (mSVoiceList.size() > 0) {
                        CleanerUtils.deleteFolders(mSVoiceList);
                    } else {
                        showMessage("No voice file available for deletion");
                    }
                    break;
                case 5:
                    if (mDocList.size() > 0) {
                        CleanerUtils.deleteFolders(mDocList);
                    } else {
                        showMessage("No doc file available for deletion");
                    }
                    break;
                case 6:
                    if (mDatabaseList.size() > 0) {
                        CleanerUtils.deleteFolders(mDatabaseList);
                    } else {
                        showMessage("No database file available for deletion");
                    }
                    break;
                case 7:
                    if (mGifList.size() > 0) {
                        CleanerUtils.deleteFolders(mGifList);
                    } else {
                        showMessage("No gif available for deletion");
                    }
                    break;
                case 8:
                    if (mProfileList.size() > 0) {
                        CleanerUtils.deleteFolders(mProfileList);
                    } else {
                        showMessage("No profile picture available for deletion");
                    }
                    break;
                case 9:
                    if (mWallPaperList.size() > 0) {
                        CleanerUtils.deleteFolders(mWallPaperList);
                    } else {
                        showMessage("No wallpaper file available for deletion");
                    }
                    break;
            }
        }
        hideProgressDialog();
        // Rescans so the totals and lists reflect the deletion; this also clears the marks and
        // ends selection mode.
        fetchData();
    }

    /**
     * Leaves selection mode by hiding the bar and clearing the flag. mSelectedItems is kept as it
     * is, and callers have either emptied it already or clear it next.
     */
    private void deleteLayoutVisibility() {

        rl_DeleteFolder.setVisibility(View.GONE);
        isLongClick = false;
    }

    /**
     * Resets the screen to a blank state: ends selection mode, empties the marks and all nine file
     * lists, and gives every row the normal background. It can run only after onCreate has looked
     * up the rows and created the lists.
     */
    private void selectionItemsInit() {

        deleteLayoutVisibility();
        mSelectedItems.clear();
        mImageList.clear();
        mVideoList.clear();
        mAudioList.clear();
        mSVoiceList.clear();
        mDocList.clear();
        mDatabaseList.clear();
        mGifList.clear();
        mProfileList.clear();
        mWallPaperList.clear();
        rl_Image.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_Voice.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_Video.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_Audio.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_Document.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_DataBase.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_GIF.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_Profile.setBackgroundColor(getResources().getColor(R.color.background_list));
        rl_Wallpaper.setBackgroundColor(getResources().getColor(R.color.background_list));
    }

    @Override
    public void onBackPressed() {
        // Back first cancels an active selection and closes the screen only on the next press.
        // The rescan refills the category lists that the reset empties.
        if (isLongClick) {
            fetchData();
        } else {
            // Closes the screen without calling super.onBackPressed.
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the ad handler before the superclass tears down the activity.
        aHandler.onAHandlerDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        // A deletion confirmed on ChatMessageDeleteActivity shows up as its static flag when this
        // screen returns. The flag is cleared right after the deletion so a later resume does not
        // delete again. The deletion runs before super.onResume and uses the marks and lists held
        // since the confirmation screen opened.
        if (ChatMessageDeleteActivity.cleaner_whatsap) {
            deleteAllSelectedFolders();
            ChatMessageDeleteActivity.cleaner_whatsap = false;
        }
        super.onResume();
    }
}
