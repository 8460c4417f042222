/*
 * Answer that adds two PosterB entries, poster_big and poster_small, to GeneralResultP. Either
 * getter returns null when its poster was never filled.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.PosterB;
import com.app.model.protocol.GeneralResultP;

/**
 * Answer with the posters to show: a big one as a dialog, a small one inline.
 */
public class PostersP extends GeneralResultP {
    private PosterB poster_big;
    private PosterB poster_small;

    public PosterB getPoster_big() {
        return poster_big;
    }

    public PosterB getPoster_small() {
        return poster_small;
    }
}
