// Stand-in for the cardsui library's CardStack (com.fima.cardsui): a titled group of cards in a
// CardUI. CardUI keeps the cards of each stack.
package com.fima.cardsui.objects;

public class CardStack {

    private String title;

    public CardStack() {
    }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }
}
