package com.cymero.fir.bitmap;

/**
 * A cell of the board grid. Android's Point gives the public x and y and compares and hashes by
 * them, which contains and the HashMap keys of the players rely on.
 */
public class Point extends android.graphics.Point
{
    public Point(int x, int y)
    {
        super(x, y);
    }
}
