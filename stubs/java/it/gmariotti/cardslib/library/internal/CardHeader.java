// Stand-in for the cardslib library's CardHeader (it.gmariotti.cardslib): the title line CardView
// shows above a card's content.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

public class CardHeader {

    private String title;

    public CardHeader(Context context) {
    }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }
}
