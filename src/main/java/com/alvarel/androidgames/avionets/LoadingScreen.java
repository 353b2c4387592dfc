/*
 * Does all its work in the first update, on the render loop's thread. It fills each static image
 * and sound field of Assets from the asset files, reads the saved Settings, then hands over to the
 * main menu. Nothing is drawn meanwhile, since present is empty.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Audio;
import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Screen;

/**
 * Loads the images and sounds into Assets and the saved Settings, then shows the main menu.
 */
public class LoadingScreen extends Screen {

    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Each newPixmap call decodes its file now; a missing asset throws a RuntimeException from
        // AndroidGraphics, so loading stops at that file.
        Graphics g = game.getGraphics();
        Assets.background = g.newPixmap("background.png");
        Assets.logo = g.newPixmap("logo.png");
        Assets.mainMenu = g.newPixmap("mainmenu.png");
        Assets.buttons = g.newPixmap("buttons.png");
        Assets.numbers = g.newPixmap("numbers.png");
        Assets.levels = g.newPixmap("levels.png");
        Assets.portaacces = g.newPixmap("portaacces.png");
        Assets.portaaccestancada = g.newPixmap("portaaccestancada.png");
        Assets.helpinici = g.newPixmap("helpinici.png");
        Assets.ready = g.newPixmap("ready.png");
        Assets.pause = g.newPixmap("pause.png");
        Assets.gameOver = g.newPixmap("gameover.png");
        Assets.pantallafinaldejoc = g.newPixmap("pantallafinaldejoc.png");
        Assets.visualnivell = g.newPixmap("visualnivell.png");
        Assets.elements = g.newPixmap("elements.png");
        Assets.vintpositius = g.newPixmap("vintpositius.png");
        Assets.vidavionet = g.newPixmap("vidavionet.png");
        Assets.llum1 = g.newPixmap("llum1.png");
        Assets.llum4 = g.newPixmap("llum4.png");
        Assets.avio1 = g.newPixmap("avio1.png");
        Assets.avio2 = g.newPixmap("avio2.png");
        Assets.avio3 = g.newPixmap("avio3.png");
        Assets.enemicamunt = g.newPixmap("enemicamunt.png");
        Assets.enemicdreta = g.newPixmap("enemicdreta.png");
        Assets.enemicavall = g.newPixmap("enemicavall.png");
        Assets.enemicesquerra = g.newPixmap("enemicesquerra.png");
        Assets.headUp = g.newPixmap("headup.png");
        Assets.headDown = g.newPixmap("headdown.png");
        Assets.headLeft = g.newPixmap("headleft.png");
        Assets.headRight = g.newPixmap("headright.png");
        Assets.headUp2 = g.newPixmap("headup2.png");
        Assets.headDown2 = g.newPixmap("headdown2.png");
        Assets.headLeft2 = g.newPixmap("headleft2.png");
        Assets.headRight2 = g.newPixmap("headright2.png");
        // All sounds come from the one SoundPool that AndroidAudio holds.
        Audio a = game.getAudio();
        Assets.click = a.newSound("click.wav");
        Assets.bitten = a.newSound("bitten.wav");
        Assets.novavida = a.newSound("novavida.wav");
        Assets.finaldejoc = a.newSound("finaldejoc.wav");
        // Must run before the menu is shown, as the menu draws and toggles the sound button from
        // Settings.soundEnabled; with no saved file the defaults stay.
        Settings.load(game.getFileIO());
        // setScreen pauses and disposes this screen, both empty here, and gives the menu one
        // update(0) before the loop presents it, so this update body runs once.
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void present(float deltaTime) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
