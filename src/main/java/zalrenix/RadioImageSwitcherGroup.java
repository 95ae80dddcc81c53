/*
 * Rotates the pictures of several banners one controller at a time, driven by a periodic ticker.
 * Each tick either counts down a delay or asks the current controller to show its next picture.
 * When a picture is shown, control moves to the next controller, with longer pauses at certain
 * positions. Event bus events start, pause or stop the rotation.
 */
package zalrenix;

import EVBEBEX.Picture;

import androidx.annotation.NonNull;

import java.util.List;

import vapor.event.Subscribe;

/**
 * 轮播控件组
 */
public class RadioImageSwitcherGroup {

    /**
     * The ticker period; setDelayTicks treats it as milliseconds.
     */
    private static final int TICK_INTERVAL = 800;

    private RadioImageSwitcherController[] controllers;
    private int currentPosition;
    /**
     * Ticks left to wait before the next rotation attempt.
     */
    private int remainingTicks;
    private boolean running;

    /**
     * The ticker runs from construction on, but does nothing until start sets running.
     */
    private Runnable tickRunnable = () -> {
        if (running) {
            if (!hasTicks()) {
                advanceOnTick();
            } else {
                tick();
            }
        }
    };

    public RadioImageSwitcherGroup() {
        EventBus.getInstance().registerWeak(this);
        scheduleTicker();
    }

    public void resetAll() {

        if (controllers != null) {
            for (RadioImageSwitcherController controller: controllers) {
                controller.reset();
            }
        }
    }

    /**
     * The array is rebuilt only when the count changes, which also resets the position to 0 and
     * replaces every controller; with an unchanged count, the existing controllers are kept.
     * Returns this so calls can be chained.
     */
    public RadioImageSwitcherGroup setControllerCount(int count) {
        if (controllers == null || count != controllers.length) {
            controllers = new RadioImageSwitcherController[count];
            currentPosition= 0;
        }
        for (int i = 0; i < count; ++i) {
            controllers[i] = getOrCreateController(i);
        }
        return this;
    }

    private RadioImageSwitcherController getOrCreateController(int index) {
        if (controllers == null || index >= controllers.length
                || controllers[index] == null) {
            return new RadioImageSwitcherController();
        } else {
            return controllers[index];
        }
    }

    public void bindPictures(BannerItemViewModel vm, @NonNull List<Picture> pictures, int index) {
        // setControllerCount must already have run with a count above index, or this throws.
        RadioImageSwitcherController controller = controllers[index];
        if (controller != null) {
            controller.bindPictures(vm, pictures);
        }
    }

    @Subscribe
    public void onImageSwitcherEvent(RadioEventModels.CountHolder.Count data) {
        // 1 starts the rotation, 2 pauses it and 3 stops it; other values are ignored.
        switch (data.count) {
            case 1:
                start();
                break;
            case 2:
                pause();
                break;
            case 3:
                stop();
                break;
            default:
                break;
        }
    }

    public void pause() {
        running = false;
    }

    public void start() {
        running = true;
        // 开始后先停留一段时间再轮播
        setDelayTicks(2);
    }

    public void stop() {
        running = false;
        // Unlike pause, this also removes the ticker's runnable.
        RadioContext.getInstance().getTimingTracker().removeCallbacks(tickRunnable);
    }

    private void tick() {
        if (remainingTicks > 0) {
            --remainingTicks;
        }
    }

    private void setDelayTicks(int seconds) {
        if (seconds > 0) {
            // Integer division: 2 seconds give 2000 / 800 = 2 ticks, and 3 seconds give 3 ticks; a
            // value of 0 or less leaves the count unchanged.
            remainingTicks = seconds * 1000 / TICK_INTERVAL;
        }
    }

    private boolean hasTicks() {
        return remainingTicks > 0;
    }

    private void scheduleTicker() {
        RadioContext.getInstance().getTimingTracker().schedulePeriodic(tickRunnable, 0, TICK_INTERVAL);
    }

    private void advanceOnTick() {
        RadioImageSwitcherController controller = getCurrentController();
        // If the controller showed nothing, the same controller is asked again on the next tick.
        if (controller != null && controller.tryShowNext()) {
            nextController();
            // After wrapping back to the first controller the group waits 3 seconds' worth of
            // ticks, and on reaching position 4 it waits 2.
            if (currentPosition == 0) {
                setDelayTicks(3);
            } else if (currentPosition == 4) {
                setDelayTicks(2);
            }
        }
    }

    private RadioImageSwitcherController getCurrentController() {
        // Null when no controllers are set or the position is out of range.
        return (controllers != null && currentPosition < controllers.length) ? controllers[currentPosition] : null;
    }

    private void nextController() {
        if (controllers != null && controllers.length != 0) {
            currentPosition = (currentPosition + 1) % controllers.length;
        }
    }
}
