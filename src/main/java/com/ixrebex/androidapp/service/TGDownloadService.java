/*
 * Background Android service that downloads course videos and decides whether they may run based
 * on the network type. Bound clients call DownloadBinder to download, pause, cancel or query a
 * course by server id. Each call reads the course row through TgDataApi, picks a ZYTsDownloader
 * keyed by the play URL (or the ts top URL when that is empty), and writes the new status back to
 * the database. The two static maps hold the live downloaders and their course data under the same
 * key. A connectivity receiver sets the IsEnableDownload flag and moves downloaders between
 * downloading and waiting, while the downloader listener stores and broadcasts progress and, on
 * finish, drops the entry and moves on to the next waiting course.
 */
package com.ixrebex.androidapp.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 视频下载服务
 */
public class TGDownloadService extends Service {

    //key为tstopurl ,Value时相关类，由于相关类中有下载状态等信息
    public static HashMap<String, ZYTsDownloader> tsdownloaderHashMap = new HashMap<String, ZYTsDownloader>();

    //key为tstopurl，value为对应的课程数据
    public static HashMap<String, TgCourseData> courseHashMap = new HashMap<String, TgCourseData>();

	private final String TAG = "TgDownloadService调试网络";
	
    private boolean stop= true;
    //上次发送进度广播时的已下载大小
    private long preStart;
    private Context mContext;
    /**
     * Written only by the connectivity receiver and read by download, getPaddingCourse and
     * startDownload; it starts false, so nothing is started until a connectivity broadcast sets
     * it.
     */
    private boolean IsEnableDownload = false;
    /**
     * Last active network read by the receiver; kept only between the read and the type check.
     */
    private NetworkInfo info;
	private ConnectivityManager connectivityManager;

    public TGDownloadService() {
    }


    /**
     * Every client gets the same DownloadBinder, so all of them act on the shared static maps.
     */
    @Override
    public IBinder onBind(Intent intent) {
		DebugUtil.i(TAG,"onBind execute");
        
        return binder;
    }

   
    /**
     * Registers the network receiver, then resumes the first course found downloading, or else the
     * first waiting one, but only when a current storage path is selected.
     */
    @Override
    public void onCreate() {
		DebugUtil.i(TAG,"onCreate execute");
        super.onCreate();

        mContext = this;

        // The return value is unused; the call's effect is that the platform creates the app's
        // external files directory if it does not exist yet.
        mContext.getExternalFilesDir(null);

        //当前手机在网络上的状态
        IntentFilter intentFilter = new IntentFilter();
        //监听手机网络的变化
        intentFilter.addAction("android.intent.action.TIME_TICK");
        // onReceive acts only on CONNECTIVITY_ACTION, so TIME_TICK broadcasts reach the receiver
        // and are ignored.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);


		String currPath = TGCommonUtils.getCurrSelectPath();
		if (currPath != null) {
			//加载当前正在下载的视频
			//因为当前正在下载视频应该是优先于待下载视频
			Cursor cursor = TgDataApi.getDownloading(mContext);

			// Database rows in the downloading state take priority, and the waiting query runs
			// only when that cursor has no first row. A null cursor from getDownloading is not
			// replaced, so nothing is resumed.
			if (cursor != null && !cursor.moveToFirst()) {
				DebugUtil.i(TAG, "没有正在下载的视频");
	            //getDownloading()搜索结果为空，反之则继续搜索待下载视频
				cursor = TgDataApi.getPadding(mContext);
			}

	        //找到正在下载或待下载的视频时开始下载
	        if (cursor != null && cursor.moveToFirst()) {
	            DebugUtil.i(TAG, "onCreate时serverId....." + cursor.getInt(cursor.getColumnIndex("server_id")));
	            int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
	            
	            // The binder field is set when the instance is built, before onCreate. Because
	            // IsEnableDownload is still false here, download only marks a new downloader as
	            // waiting (status 3), and the receiver starts it later.
	            if (binder != null) {
	            	binder.download(serverId);
		        }
	        } else {
	        	DebugUtil.i(TAG, "没有等待下载下载的视频");
	        }
		}
    }

    @Override
    public boolean onUnbind(Intent intent) {
		DebugUtil.i(TAG,"onUnbind execute");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
    	DebugUtil.i(TAG,"onDestroy execute");
        super.onDestroy();

        // Undoes the registration from onCreate; the static maps and their downloaders are left as
        // they are.
        unregisterReceiver(mReceiver);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		DebugUtil.i(TAG,"onStartCommand execute");
        // A null intent returns START_STICKY without touching the database. Otherwise
        // updatePauseStatus runs, and the default Service result is returned.
        if (intent == null) {
        	DebugUtil.i(TAG, "intent is null.");
            return Service.START_STICKY;
        }
        
        stop = false;
        TgDataApi.updatePauseStatus(mContext);

        DebugUtil.i(TAG, "Start download service");

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each method derives the map key the same way, playUrl when non-empty and tsTopUrl otherwise,
     * so download, pause, cancel and getDownloadStatus all find the same entry.
     */
    public class DownloadBinder extends Binder {

        public void pause(int serverId){

            // Status 2 is written before the course is loaded, so the row is marked paused even
            // when no downloader is registered for it.
            TgDataApi.updateCursorStatus(mContext, serverId, 2);

            TgCourseData info = TgDataApi.getCursorData(mContext, serverId);
            if (info == null){
                return;
            }


            String strUrl;

            TgDataApi.getVideoId(info.playUrl);

		    if (TextUtils.isEmpty(info.playUrl)) {
				strUrl = info.tsTopUrl;
			} else {
				strUrl = info.playUrl;
			}


			if (strUrl.length() > 0) {
				ZYTsDownloader tsdownloader = tsdownloaderHashMap.get(strUrl);
				if (tsdownloader == null) {
					return;
				}
				tsdownloader.pause();

				DebugUtil.e(TAG, "暂停serverId= " + serverId);

				// Once the downloader is paused, the first waiting course is offered the free
				// slot.
				getPaddingCourse();
			}
        }

        public void download(final int serverId){

            final TgCourseData info = TgDataApi.getCursorData(mContext, serverId);

            if (info == null){
                return;
            }

            String strUrl = "";
            final String strServerId = "" + info.serverId;

            TgDataApi.getVideoId(info.playUrl);
            if (TextUtils.isEmpty(info.playUrl)) {
				strUrl = info.tsTopUrl;
			} else {
				strUrl = info.playUrl;
			}

            if (strUrl == null || strUrl.length() <= 0) {
                return;
            }

			ZYTsDownloader tsdownloader = tsdownloaderHashMap.get(strUrl);

			if (tsdownloader == null) {
		        // A downloader and its directory are built only on the first download of this key;
		        // later calls reuse the map entry.
		        final File destdir = TGCommonUtils.createTsVideoDir(mContext, info.localPath, String
		                .valueOf(info.serverId));
		        if (destdir == null) {
		        	DebugUtil.i(TAG, "destdir is null");
		            return;
		        }

		        // A ts stream is recorded as destdir/output.m3u8 and a direct play URL as
		        // destdir/<serverId>.mp4; for example, server id 42 gives .../42.mp4.
		        if (TextUtils.isEmpty(info.playUrl)) {
		        	TgDataApi.updateCursorLocalPath(mContext, serverId, destdir.getAbsolutePath() + "/output.m3u8");
				} else {
					TgDataApi.updateCursorLocalPath(mContext, serverId, destdir.getAbsolutePath() + "/" + info.serverId + ".mp4");
				}

		        tsdownloader = new ZYTsDownloader(destdir, strUrl, strServerId);
		        // Both maps use the same key; the listener finds the course in courseHashMap.
		        tsdownloaderHashMap.put(strUrl, tsdownloader);
		        courseHashMap.put(strUrl, info);

		        tsdownloader.setDownloadListener(zYTsDownloadListener);
			}
		    // 4G下载控制
			if(IsEnableDownload){
				// Example: if one other downloader is at STATUS_DOWNLOADING, the count is 1, so
				// this course is set to waiting (3) and left for getPaddingCourse or startDownload
				// to start later.
				if (getTSDownladStatusCount() >= 1) {
					TgDataApi.updateCursorStatus(mContext, serverId, 3);
					tsdownloader.padding();
					DebugUtil.i(TAG, "等待serverId = " + serverId);
				} else {
					TgDataApi.updateCursorStatus(mContext, serverId, 1);
					tsdownloader.start();
					DebugUtil.i(TAG, "开始serverId = " + serverId);
				}
			}else{
				// While downloads are not allowed, only a brand-new downloader is queued; an
				// existing one keeps its state and its database row is not touched.
				if(tsdownloader.getStatus() == ZYTsDownloader.STATUS_NEW){
					TgDataApi.updateCursorStatus(mContext, serverId, 3);
					tsdownloader.padding();
				}
			
			}

        }

        public void cancel(int serverId){
            TgCourseData info = TgDataApi.getCursorData(mContext, serverId);

            if (info == null){
                return;
            }

            String strUrl;

            TgDataApi.getVideoId(info.playUrl);

		    if (TextUtils.isEmpty(info.playUrl)) {
				strUrl = info.tsTopUrl;
			} else {
				strUrl = info.playUrl;
			}


			if (strUrl.length() > 0) {
				ZYTsDownloader tsdownloader = tsdownloaderHashMap.get(strUrl);
				if (tsdownloader == null) {
					return;
				}
				tsdownloader.cancel();
				// Removing the entry from both maps means a later download rebuilds the downloader
				// and sets up its directory again.
				tsdownloaderHashMap.remove(strUrl);
				courseHashMap.remove(strUrl);
				DebugUtil.i(TAG, "取消serverId = " + serverId);
				// downloadStatus comes from the row read before cancelling, so only a course that
				// was downloading (1) hands its slot to the next waiting course. The reset to 0
				// below happens only when a downloader was found.
				if (info.downloadStatus == 1) {
					getPaddingCourse();
				}

				TgDataApi.updateCursorStatus(mContext, serverId, 0);
			}
        }

        /**
         * Returns the live downloader's status, STATUS_NEW when none is registered for the key,
         * and 0 when both URLs are empty.
         */
        public int getDownloadStatus(int serverId){

			String strUrl;

            TgCourseData info = TgDataApi.getCursorData(mContext, serverId);

            TgDataApi.getVideoId(info.playUrl);
            strUrl = TextUtils.isEmpty(info.playUrl) ? info.tsTopUrl : info.playUrl;

			if (!TextUtils.isEmpty(strUrl)) {
				ZYTsDownloader tsdownloader = tsdownloaderHashMap.get(strUrl);

				if (tsdownloader == null) {
					return ZYTsDownloader.STATUS_NEW;
				} else {
					return tsdownloader.getStatus();
				}
			}

            return 0;
        }
    }

    /**
     * Locks the same monitor as the blocks in stopDownload, getTSDownladStatusCount and
     * startDownload. When downloads are not allowed, startDownload starts nothing, because its
     * start branch needs IsEnableDownload, and it only sends the status broadcast.
     */
    private synchronized void getPaddingCourse() {
    	TgCourseData courseData = TgDataApi.getFirstPaddingCourse(mContext);

        if (courseData != null) {
        	if(IsEnableDownload){
        		binder.download(courseData.serverId);
        	}else{
        		
        		startDownload();
        	}

        }
    }



    private DownloadBinder binder=new DownloadBinder();
    public BroadcastReceiver mReceiver=new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){

    			// With the 4G download setting on, any connectivity change enables downloads
    			// without checking the network type or whether a network exists.
    			if (TGConfig.get4gDawnload()) {
    				IsEnableDownload = true;
                    startDownload();

                } else{
	                connectivityManager = getConnectivityManager();
		            info = connectivityManager.getActiveNetworkInfo();
		            if(info!=null && info.isAvailable()) {
		               // Mobile and any type other than wifi turn downloads off and move running
		               // downloaders to waiting; wifi turns them on and resumes waiting ones.
		               int infoType = info.getType() ;
		                switch (infoType) {
		                    //Mobile数据网络
		                    case ConnectivityManager.TYPE_MOBILE:{
		                        DebugUtil.i(TAG,"MOBILE网络");
		                        IsEnableDownload = false;
		                        stopDownload();
		                        break;
		                    }
		                    //wifi网络
		                    case ConnectivityManager.TYPE_WIFI:{
		                        DebugUtil.i(TAG,"WIFI网络");
		                        IsEnableDownload = true;
		                        startDownload();
		                    break;
		                }
		                    default:{
		                        IsEnableDownload = false;
		                        DebugUtil.i(TAG,"未知网络，无网络");
		                        stopDownload();
		                    break;
		                }
		                }
		            }else{
		                 //无网络
		            	IsEnableDownload = false;
		                stopDownload();
		            }
                }
		            	
            }
        }

    };


    private ZYTsDownloadListener zYTsDownloadListener = new ZYTsDownloadListener() {
        @Override
        public void handleProcess(long downsize, long totalsize, String TsTopUrl) {
            Intent intent ;
            // Example: downsize 150 with totalsize 100 gives 150, so the update is dropped. A
            // totalsize of 0 with a positive downsize gives Infinity, which casts to
            // Integer.MAX_VALUE, so that update is dropped as well.
            if((int)((double)downsize /totalsize * 100) > 100 ){
                return;
            }
            TgCourseData courseData = courseHashMap.get(TsTopUrl);//当前下载的ts所在的课程
            if (courseData == null) {
                return;
            }

            // preStart is shared by all downloads, so a smaller size (another course, or a
            // restart) lowers the baseline. Example: with a baseline of 8000, a callback at 3000
            // resets it to 3000 with no broadcast, and a later callback at 3500 is stored and
            // broadcast.
            if(downsize < preStart){
                preStart = downsize;
            }

            // Only a strictly larger size writes sizes to the database and broadcasts, so repeated
            // callbacks at the same size send nothing.
            if (downsize > preStart) {

				TgDataApi.updateCursorDownsize(mContext, courseData.serverId, downsize);

                TgDataApi.updateCursorTotalsize(mContext, courseData.serverId, totalsize);

                intent = new Intent("com.ixrebex.androidapp.service.downloading");
                intent.putExtra("downsize",downsize);
                intent.putExtra("totalsize",totalsize);
                intent.putExtra("tstopurl",TsTopUrl);
                DebugUtil.e(TAG, "进度广播发送 。。。" + courseData.serverId + "。。  ; TsTopUrl = " + TsTopUrl);
                sendBroadcast(intent);

                preStart = downsize;
            }
        }

        @Override
        public void handleStatus(String TsTopUrl, int status) {
            TgCourseData courseData = courseHashMap.get(TsTopUrl);//当前下载的ts所在的课程

            if (courseData == null){
                return;
            }

            // The database codes written here are 1 downloading, 3 waiting, 2 paused and 4
            // finished, the same codes the binder writes.
            switch (status)
            {
                case ZYTsDownloader.STATUS_DOWNLOADING:{

					TgDataApi.updateCursorStatus(mContext, courseData.serverId, 1);
					DebugUtil.i(TAG, "download..." + courseData.serverId + "..." + TsTopUrl);
                    break;
                }
                case ZYTsDownloader.STATUS_PADDING:{

					TgDataApi.updateCursorStatus(mContext, courseData.serverId, 3);
					DebugUtil.i(TAG, "padding..." + courseData.serverId + "..." + TsTopUrl);
                    break;

                }
                case ZYTsDownloader.STATUS_PAUSE:{

					TgDataApi.updateCursorStatus(mContext, courseData.serverId, 2);
					DebugUtil.i(TAG, "pause..." + courseData.serverId + "..." + TsTopUrl);
                    break;
                }
                case ZYTsDownloader.STATUS_FINISH:{

					TgDataApi.updateCursorStatus(mContext, courseData.serverId, 4);
					// The finished course leaves both maps before getPaddingCourse runs, so it no
					// longer appears in the counts and loops that choose the next download.
					tsdownloaderHashMap.remove(TsTopUrl);
                    courseHashMap.remove(TsTopUrl);
					getPaddingCourse();
                    // This progress action is sent without extras to signal that a download has
                    // completed.
                    Intent intent = new Intent("com.ixrebex.androidapp.service.downloading");
                    sendBroadcast(intent);
					DebugUtil.i(TAG, "ZYTsDownload finished..." + courseData.serverId + "..." + TsTopUrl);
                    break;

                }

            }

            // Sent for every status that gets this far, including codes the switch does not match,
            // but not when the course is unknown.
            Intent intent = new Intent("com.ixrebex.androidapp.service.downloadstatus");
            sendBroadcast(intent);

        }

        @Override
        public void handleCancel(String TsTopUrl) {
        }

    };
    

    
   /**
    * Fetched from the system once and cached in the field.
    */
   private ConnectivityManager getConnectivityManager(){
		if(connectivityManager == null){
			connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		return connectivityManager; 
    } 
    

    
    /**
     * 停止下载，将课程置为等待状态，正在下载的ZYTsDownloader转为等待
     */
    private void stopDownload(){
    	synchronized (this) {
            Iterator<String> keys = tsdownloaderHashMap.keySet().iterator();
            DebugUtil.i(TAG,"serverId。。stopDownload()tsdownloaderHashMap.size() = " + tsdownloaderHashMap.size());
            while (keys.hasNext()) {
                String key = keys.next();
                TgCourseData courseData = courseHashMap.get(key);

                ZYTsDownloader zYTsDownloader = tsdownloaderHashMap.get(key);
                // Only downloaders in state 200 and their courses are put into waiting; a paused
                // course keeps its state. Both maps keep every entry, so startDownload can resume
                // the course once downloading is allowed again.
                if(zYTsDownloader != null && zYTsDownloader.currStatus == ZYTsDownloader.STATUS_DOWNLOADING){
                	if(courseData != null){
                		TgDataApi.updateCursorStatus(mContext, courseData.serverId, 3);
                	}
                	zYTsDownloader.padding();
                	
                }

                // Sent once per map entry inside the loop, so an empty map sends no broadcast.
                Intent intent = new Intent("com.ixrebex.androidapp.service.downloadstatus");
                sendBroadcast(intent);
            }
        }
    
    	
    }
    
    
    /**
     * 获取有多少ZyTsDownload的下载状态为200（下载中）
     */
   private int getTSDownladStatusCount(){
   	// The monitor is reentrant, so calling this from startDownload, which already holds it, does
   	// not block.
   	synchronized (this) {
           Iterator<String> keys = tsdownloaderHashMap.keySet().iterator();
           int size = 0;
           while (keys.hasNext()) {
               String key = keys.next();
               ZYTsDownloader zYTsDownloader = tsdownloaderHashMap.get(key);
               if(zYTsDownloader != null && zYTsDownloader.getStatus() == ZYTsDownloader.STATUS_DOWNLOADING){
               	size ++;
               }
           }
           return size;
       }
   
   	
   }
    
   /**
    * 开始下载，同时下载的数量目前限制为1
    */
   private void startDownload(){
   	synchronized (this) {
           Iterator<String> keys = tsdownloaderHashMap.keySet().iterator();
           DebugUtil.i(TAG,"serverId 。。startDownload()tsdownloaderHashMap.size() = " + tsdownloaderHashMap.size());
           while (keys.hasNext()) {
               String key = keys.next();
               ZYTsDownloader zYTsDownloader = tsdownloaderHashMap.get(key);
               TgCourseData courseData = courseHashMap.get(key);

               // Which waiting downloader is started depends on HashMap iteration order. The
               // cursor only checks that some downloading or waiting row exists, not which row it
               // is.
               if (zYTsDownloader!= null && zYTsDownloader.getStatus() == ZYTsDownloader.STATUS_PADDING) {
            	   
            	   if(IsEnableDownload){
                       // Only a waiting downloader (500) is started, and only while no downloader
                       // is at 200 and the database still has a downloading or waiting row.
                       if(getTSDownladStatusCount() < 1){
                       	
                       	Cursor cursor = TgDataApi.getDownloading(mContext);
                       	
                       	if (cursor != null && !cursor.moveToFirst()) {
                           	//如果getDownloading()搜索结果为空，则继续搜索待下载视频
            				cursor = TgDataApi.getPadding(mContext);
            			}
                       	
                       	if (cursor != null && cursor.moveToFirst() ) {
                       		zYTsDownloader.start();
                       	}
                       }
            		
            	   }


            }
            
            // One status broadcast is sent after the loop, even when nothing was started.
            Intent intent = new Intent("com.ixrebex.androidapp.service.downloadstatus");
            sendBroadcast(intent);
        }
   	
   }
   
   	
   }
}
