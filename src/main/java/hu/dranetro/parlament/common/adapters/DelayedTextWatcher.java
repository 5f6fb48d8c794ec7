package hu.dranetro.parlament.common.adapters;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import hu.dranetro.parlament.common.usecase.DelayedTextWatcherListener;

import java.util.Timer;

/**
 * Reports the text to the listener once typing has paused for 300 ms, and only when it differs
 * from the last reported value.
 */
public class DelayedTextWatcher implements TextWatcher{

    //What is the last value in text field, to check if there is any change
    private String lastValue = "";
    private Timer timer = new Timer();
    //delayed text watcher callback
    private DelayedTextWatcherListener delayedTextWatcherListener;
    private final long DELAY = 500;
    private final long SEARCH_TRIGGER_DELAY_IN_MS = 300;
    public static final int TRIGGER_SEARCH = 1;

    public DelayedTextWatcherListener getDelayedTextWatcherListener() {
        return delayedTextWatcherListener;
    }

    public void setDelayedTextWatcherListener(DelayedTextWatcherListener delayedTextWatcherListener) {
        this.delayedTextWatcherListener = delayedTextWatcherListener;
    }

    int pagePosition;



    public DelayedTextWatcher() {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Bound to the looper of the thread that builds the watcher, so construct it on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == TRIGGER_SEARCH){
                //trigger refresh
                delayedTextWatcherListener.onTextChange(lastValue);
            }
        }
    };

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Detect the change
        String newValue = s.toString();
        // Identical text keeps the pending trigger and schedules nothing new.
        if(!newValue.equals(lastValue)){
            //The old triggers should be removed and cancel
            handler.removeMessages(TRIGGER_SEARCH);
            lastValue = newValue;
            // Typing "a" at 0 ms and "ab" at 100 ms gives one callback at 400 ms with "ab".
            handler.sendEmptyMessageDelayed(TRIGGER_SEARCH, SEARCH_TRIGGER_DELAY_IN_MS);
        }
    }
}
