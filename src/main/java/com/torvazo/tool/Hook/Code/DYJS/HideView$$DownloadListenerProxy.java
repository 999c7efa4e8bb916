package com.torvazo.tool.Hook.Code.DYJS;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HideView$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private com.torvazo.tool.Hook.Code.DYJS.HideView obj;

  @Override
  public void setListener(Object listener) {
    obj = (com.torvazo.tool.Hook.Code.DYJS.HideView) listener;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.onTaskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }
}
