/*
 * Forwards Aria download-task callbacks for start, wait, completion and failure to the HideView
 * instance passed to setListener. obj stays null until setListener runs. Failure forwards only the
 * task, not the exception.
 */
package com.torvazo.tool.Hook.Code.DY;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 将Aria下载任务的回调转发给HideView。
 */
public final class HideView$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

  private HideView obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void setListener(Object listener) {
    obj=(HideView) listener;
  }
}
