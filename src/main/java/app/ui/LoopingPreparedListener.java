/*
 * Media-prepared callback that turns on looping for the prepared player; kind is stored, but every
 * branch does the same thing.
 */
package app.ui;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final int kind;

    /**
     * kind only selects a switch branch, and each branch sets looping, so any int value is
     * accepted.
     */
    public LoopingPreparedListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mp)
    {
        switch (kind)
        {
            case 0:
                mp.setLooping(true);
                break;
            case 1:
                mp.setLooping(true);
                break;
            case 2:
                mp.setLooping(true);
                break;
            default:
                mp.setLooping(true);
                break;
        }
    }
}
