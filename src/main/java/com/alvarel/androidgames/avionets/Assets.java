/*
 * Holds the game's images and sounds in public static fields that GameScreen reads directly.
 * Nothing in this class loads them, so each field stays null until other code assigns it before it
 * is drawn or played.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Pixmap;
import com.almogaversgames.framework.Sound;

public class Assets {
    public static Pixmap mainMenu;
    public static Pixmap help1,help2,help3,helpinici,levels,visualnivell;
    public static Pixmap buttons,headUp, headLeft, headDown, headUp2, headLeft2, headDown2, headRight,headRight2,vidavionet,enemicamunt,enemicdreta,enemicavall,enemicesquerra,llum1,llum4;
    public static Pixmap numbers,pause, ready, gameOver,pantallafinaldejoc,logo,background,elements,vintpositius;
    public static Sound click, bitten,novavida,finaldejoc;
    public static Pixmap avio1, avio2, avio3,portaacces,portaaccestancada;
}
