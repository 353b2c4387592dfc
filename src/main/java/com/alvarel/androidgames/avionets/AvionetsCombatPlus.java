package com.alvarel.androidgames.avionets;

import com.alvarel.androidgames.framewok.impl.AndroidGame;
import com.almogaversgames.framework.Screen;

public class AvionetsCombatPlus extends AndroidGame {

	//la classe serveix per definir quina pantalla d'inici volem mostrar
	
	@Override
	public Screen getStartScreen() {
		// The game always opens on the loading screen, and each call creates a new one.
		return new LoadingScreen(this);
	}

}
