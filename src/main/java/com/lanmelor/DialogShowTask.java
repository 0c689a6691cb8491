/*
 * Runnable that holds an AlertController and two views and, when run, passes the controller's g
 * field and both views to AlertController.a. This defers that call to whatever thread or queue
 * runs the task.
 */
package com.lanmelor;

import android.view.View;

import androidx.novel.appcompat.app.AlertController;

public class DialogShowTask implements Runnable {
    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public DialogShowTask(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        AlertController.a(controller.g, firstView, secondView);
    }
}
