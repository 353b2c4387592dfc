/*
 * Runs one play session as a four-state machine (Ready, Running, Paused, GameOver) over a World.
 * update reads touches and accelerometer values and dispatches to the handler for the current
 * state. Only Running advances the world, turns the player and moves the chaser. present draws the
 * background and the world, then the overlay for the current state, then the score and level
 * digits. The shared temps timer both throttles steering and picks which of two sprite frames the
 * chaser uses, and pause() saves score and level once the world has ended.
 */
package com.alvarel.androidgames.avionets;

import android.graphics.Color;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input.TouchEvent;
import com.almogaversgames.framework.Pixmap;
import com.almogaversgames.framework.Screen;

import java.util.List;

public class GameScreen extends Screen {
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }

    /**
     * Grows by 700 per second in updateRunning. Steering fires and the timer resets once it passes
     * 100, and drawWorld uses the same value to pick the chaser's animation frame.
     */
    float temps = 0;
    int contador = 0;
    int cont = 0;
    GameState state = GameState.Ready;
    World world;
    /**
     * Last score seen from the world, so the score text and the sound change only when world.score
     * changes.
     */
    int oldScore = 0;
    String score = "0";
    /**
     * Rebuilt from World.nivell on every present call.
     */
    String marcadorNivell = "0";

    public GameScreen(Game game) {
        super(game);
        world = new World();
       
    }

    @Override
    public void update(float deltaTime) {
    	
    	
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        float accelaraciox = game.getInput().getAccelX();
        float accelaracioy = game.getInput().getAccelY();
        game.getInput().getKeyEvents();

        
        // The state checks are separate ifs, so a handler that changes state lets the next handler
        // run in the same frame on the same touch list. A first touch that starts the game is also
        // checked against the pause button.
        if (state == GameState.Ready)
            updateReady(touchEvents);
        if (state == GameState.Running)
            updateRunning(touchEvents, deltaTime, accelaraciox, accelaracioy);
        if (state == GameState.Paused)
            updatePaused(touchEvents);
        if (state == GameState.GameOver)
            updateGameOver(touchEvents);               
    }

    private void updateReady(List<TouchEvent> touchEvents) {
        
    	// Comencem el joc quan el jugador fa el primer toc a la pantalla
        if (touchEvents.size() > 0)
            state = GameState.Running;
    }

    private void updateRunning(List<TouchEvent> touchEvents, float deltaTime,float accelaraciox, float accelaracioy) {
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {
                // The pause button is the bottom-right region x > 416, y > 736, drawn by
                // drawRunningUI. A hit returns at once, skipping world.update and steering for
                // this frame.
                if(event.x >416 && event.y > 736) {//al menu de pausa
                    if(Settings.soundEnabled)
                        Assets.click.play(1);
                    state = GameState.Paused;
                    return;
                }
            }           
        }
        
        // The world advances on every running frame, independent of the steering throttle below.
        world.update(deltaTime);//events del joc
      
        
//controls de la posició del jugador per accelerometre
        
        if (temps > 100) {
        // The dominant tilt axis decides the turn. Dominant x < 0 calls turnRightG, dominant x > 0
        // calls turnLeftG, dominant y > 0 calls turnDown, and dominant y < 0 calls turnUp.
        // Example: accelX -3 and accelY 1 call turnRightG. The branches are mutually exclusive,
        // and the chaser advances only when one fires, so a zero axis or equal magnitudes move
        // neither plane.
        if (accelaraciox < 0 && accelaracioy >0 && Math.abs(accelaraciox) > Math.abs(accelaracioy)) {
        	  world.snake.turnRightG();
         world.enemic.advance_enemic();
          }
        
        if (accelaraciox < 0 && accelaracioy > 0 && Math.abs(accelaraciox) < Math.abs(accelaracioy))
        { world.snake.turnDown();
        world.enemic.advance_enemic();
        }
        
        if (accelaraciox > 0 && accelaracioy > 0 && Math.abs(accelaraciox) > Math.abs(accelaracioy)) 
        	{world.snake.turnLeftG();
        	 world.enemic.advance_enemic();
        	}
      
      if (accelaraciox > 0  && accelaracioy > 0 && Math.abs(accelaraciox) < Math.abs(accelaracioy))
          { world.snake.turnDown();
          world.enemic.advance_enemic();
          }
      
      if (accelaraciox < 0 && accelaracioy < 0 && Math.abs(accelaraciox) >Math.abs(accelaracioy))
          { world.snake.turnRightG();
          world.enemic.advance_enemic();
          }
      
      if (accelaraciox < 0  && accelaracioy < 0 && Math.abs(accelaraciox) < Math.abs(accelaracioy))
          { world.snake.turnUp();
          world.enemic.advance_enemic();
          }
      
      if (accelaraciox > 0  && accelaracioy < 0 && Math.abs(accelaraciox) > Math.abs(accelaracioy))
          { world.snake.turnLeftG();
          world.enemic.advance_enemic();
          }
      
      if (accelaraciox > 0  && accelaracioy < 0 && Math.abs(accelaraciox) < Math.abs(accelaracioy))
          { world.snake.turnUp();
          world.enemic.advance_enemic();
          }
        	
            temps = 0;
        }
        // Example: at deltaTime 0.016, temps grows by 11.2 per frame, so it passes 100 after nine
        // frames and steering runs about every tenth frame.
        temps += 700 * deltaTime;

//fi controls posició del jugador
        
        

        if(world.gameOver) {//si es fot a la serp
        // Game over and a score change are checked independently, so the bitten sound can play
        // twice in one frame.
        if(Settings.soundEnabled)
                Assets.bitten.play(1);
        
            state = GameState.GameOver;
        }
        
        if(oldScore != world.score) {//si menja coseta del nivell
            oldScore = world.score;
            score = "" + oldScore;
            if(Settings.soundEnabled)
                Assets.bitten.play(1);
        }
                
    }

    private void updatePaused(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {
                // Resume covers x 80–240, y 100–148, and Main menu covers y 148–196, matching the
                // pause pixmap drawn at (80, 100). A touch at exactly y 196 hits neither.
                if(event.x > 80 && event.x <= 240) {
                    if(event.y > 100 && event.y <= 148) {
                        if(Settings.soundEnabled)
                            Assets.click.play(1);
                        state = GameState.Running;
                        return;
                    }                    
                    if(event.y > 148 && event.y < 196) {
                        if(Settings.soundEnabled)
                            Assets.click.play(1);
                        game.setScreen(new MainMenuScreen(game));                        
                        return;
                    }
                }
            }
        }
    }

    private void updateGameOver(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {
                // The hit box x 0–192, y 700–800 is wider and taller than the 64 by 64 button
                // drawn bottom-left by drawGameOverUI.
                if(event.x >= 0 && event.x <= 192 && event.y >= 700 && event.y <= 800) {
                    if(Settings.soundEnabled)
                        Assets.click.play(1);
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

       
        g.drawPixmap(Assets.background, 0, 0, 0, 0, g.getWidth() + 1, g.getHeight() + 1);
        g.drawPixmap(Assets.elements, 220, g.getHeight() - 60);
 
        drawWorld(world);
        
        if(state == GameState.Ready) 
            drawReadyUI();
        if(state == GameState.Running) 
            drawRunningUI();
        if (state == GameState.Paused) 
            drawPausedUI();
        if (state == GameState.GameOver) 
            drawGameOverUI();    
        
        // The score is centred on a point 110 px right of the screen centre, with each digit 20 px
        // wide. For example, "250" starts at width/2 - 30 + 110. The level number sits 32 px
        // higher.
        drawText(g, score, g.getWidth() / 2 - score.length() * 20 / 2 + 110, g.getHeight() - 42);
	marcadorNivell = "" + World.nivell;
        drawText(g, marcadorNivell, g.getWidth() / 2 - marcadorNivell.length() * 20 / 2 + 110, g.getHeight() - 74);
    }

    private void drawWorld(World world) {
        Graphics g = game.getGraphics();
        Snake snake = world.snake;
        Enemics enemic = world.enemic;
        
        
        SnakePart head = snake.parts.get(0);
        
        
//pintem els avions del mapa
        for (int cont = 0; cont <  World.nivell; cont++) {
       	 // Three passes over the first World.nivell entries of diferentsavions draw type 0, then
       	 // 1, then 2, so later types appear on top. The array must hold at least nivell entries.
       	 // Cells are 32 px, and type 0 is shifted 9 px up and left.
       	 if (world.diferentsavions[cont].type == 0) {
             int x = world.diferentsavions[cont].x * 32 ;
           int y = world.diferentsavions[cont].y * 32;
            g.drawPixmap(Assets.avio1, x-9, y-9);
        }    
        }
        
       
    
        for (int cont = 0; cont < World.nivell; cont++) {
        if (world.diferentsavions[cont].type == 1) {
             int x = world.diferentsavions[cont].x * 32 ;
             int y = world.diferentsavions[cont].y * 32;
             g.drawPixmap(Assets.avio2, x, y);
         }}
             
        
        
        
        for (int cont =0; cont < World.nivell; cont++) {
		if (world.diferentsavions[cont].type == 2 ) {
             int x = world.diferentsavions[cont].x * 32 ;
             int y = world.diferentsavions[cont].y * 32;
             g.drawPixmap(Assets.avio3, x, y);               
      }
}          
        
// fi pintem els avions del mapa
        
// pintem les vides del jugador
       Pixmap vidaavionet=Assets.vidavionet;

        // One icon per life, 55 px apart, for 1 to 4 lives. Any other World.vides value draws no
        // icons.
        if (World.vides == 1 ) {
    	 	    
    	  g.drawPixmap(vidaavionet, 0, g.getHeight() - 70);
          
      }
        if (World.vides == 2 ) {
    	 	    
    	  g.drawPixmap(vidaavionet, 0, g.getHeight() - 70);
          g.drawPixmap(vidaavionet, 55, g.getHeight() - 70);
      }
        if (World.vides == 3 ) {
    	 	    
    	  g.drawPixmap(vidaavionet, 0, g.getHeight() - 70);
          g.drawPixmap(vidaavionet, 55, g.getHeight() - 70);
          g.drawPixmap(vidaavionet, 110, g.getHeight() - 70);
          
      }
        if (World.vides == 4 ) {
    	 	    
    	  g.drawPixmap(vidaavionet, 0, g.getHeight() - 70);
          g.drawPixmap(vidaavionet, 55, g.getHeight() - 70);
          g.drawPixmap(vidaavionet, 110, g.getHeight() - 70);
          g.drawPixmap(vidaavionet, 165, g.getHeight() - 70);
      }
     
        
        
        // fi pintem les vides del jugador 
        

        
        //pintem l'enemic
        
        
        int xt = enemic.cosavio.x * 32 + 16;
        // xt, yt is the pixel centre of the chaser's cell, and sprites are centred on it.
        int yt = enemic.cosavio.y * 32 + 16;
        
		Pixmap stainPixmap = null;
        
        // There are two animation phases keyed on temps. Below 100, the plain sprites are used and
        // effects are drawn without clearing their flags, so they persist. Above 100, the sprites
        // ending in 2 are used and each effect flag is cleared once drawn. At exactly 100 neither
        // phase draws the chaser.
        if (temps < 100) {
        
        
       	 if (world.intercepcioavio) {
    	      Pixmap impacte = Assets.llum1;
            g.drawPixmap(impacte, xt - impacte.getWidth() / 2, yt - impacte.getHeight() / 2);
        }   
       	 if (world.intercepciobase) {
           // The points image is drawn 50 px below the chaser's centre rather than centred on it.
           g.drawPixmap(Assets.vintpositius, xt, yt+50);         	 
       	 }
       	 if ( World.visualnivell) {
              g.drawPixmap(Assets.visualnivell, 100, 100);         
       	 
       	 }
      
      

          // DOWNEnemic shows the Up sprite and UPEnemic the Down sprite, matching DOWNEnemic
          // decreasing y in Enemics.
          if (enemic.directionEnemic == Enemics.DOWNEnemic )
    	       	stainPixmap = Assets.headUp;
 
          if (enemic.directionEnemic == Enemics.UPEnemic) 
    	       	stainPixmap = Assets.headDown;
   	       
          if (enemic.directionEnemic == Enemics.LEFTEnemic )
    	       	stainPixmap =  Assets.headLeft; 
          
          if (enemic.directionEnemic == Enemics.RIGHTEnemic )
    	       	stainPixmap =  Assets.headRight; 
          
  
          
    	       	// Requires directionEnemic to be one of the four Enemics constants, otherwise
    	       	// stainPixmap is still null here.
    	       	g.drawPixmap(stainPixmap, xt - stainPixmap.getWidth() / 2, yt - stainPixmap.getHeight() / 2);
        }
      
          if (temps > 100) {
        
        
         	 
   	          if (enemic.directionEnemic == Enemics.DOWNEnemic ) {
    	       	stainPixmap = Assets.headUp2;
   	          }
   	          if (enemic.directionEnemic == Enemics.UPEnemic) {
    	       	stainPixmap = Assets.headDown2;
   	          }
   	          if (enemic.directionEnemic == Enemics.LEFTEnemic ) {
    	       	stainPixmap =  Assets.headLeft2; 
   	          }
   	          if (enemic.directionEnemic == Enemics.RIGHTEnemic ) {
    	       	stainPixmap =  Assets.headRight2; 
   	          }
      
          
          
    	       	g.drawPixmap(stainPixmap, xt - stainPixmap.getWidth() / 2, yt - stainPixmap.getHeight() / 2);

      	 if (world.intercepcioavio) {
      	      Pixmap impacte = Assets.llum4;
              g.drawPixmap(impacte, xt - impacte.getWidth() / 2, yt - impacte.getHeight() / 2);
              world.intercepcioavio= false;
          }   
      	 if (world.intercepciobase) {
             g.drawPixmap(Assets.vintpositius, xt, yt+50);       
             world.intercepciobase = false;
      	 }
      	 if ( World.visualnivell) {
             g.drawPixmap(Assets.visualnivell, 100, 100);   
             World.visualnivell = false;
      	 
      	 }
         }
      
        
        
       //pintem el jugador
       
        Pixmap headPixmap = null;
        // A direction other than the four Snake constants leaves headPixmap null.
        if (snake.direction == Snake.UP)
            headPixmap = Assets.enemicamunt;
        if (snake.direction == Snake.RIGHT)
            headPixmap = Assets.enemicdreta;
       if (snake.direction == Snake.DOWN)
            headPixmap = Assets.enemicavall;
        if (snake.direction == Snake.LEFT)
           headPixmap = Assets.enemicesquerra;
       
        // The player's head cell becomes a pixel centre the same way as the chaser's.
        int xz = head.x * 32 + 16;
        int yz = head.y * 32 + 16;

        g.drawPixmap(headPixmap, xz - headPixmap.getWidth() / 2, yz - headPixmap.getHeight() / 2);
        
        // This flash is shown for one present call and then cleared, whatever temps is.
        if (world.intercepciocasa) {
     	      Pixmap impacte = Assets.llum4;
             g.drawPixmap(impacte, xz - impacte.getWidth() / 2, yz - impacte.getHeight() / 2);
             world.intercepciocasa= false;
         }   
       
        }

       



    private void drawReadyUI() {
        Graphics g = game.getGraphics();

        
        //mostra el menu d'inici del joc
        g.drawPixmap(Assets.ready, 0, 600);
        g.drawPixmap(Assets.helpinici, 0, 0);
        // All four overlays draw the same black separator 78 px above the bottom, above the score
        // area.
        g.drawLine(0, g.getHeight() - 78, g.getWidth(), g.getHeight() - 78, Color.BLACK);
        
    }

    private void drawRunningUI() {
        Graphics g = game.getGraphics();
       
        // Source rect (68, 128, 64×64) of the buttons sheet, drawn in the bottom-right corner that
        // updateRunning treats as the pause button.
        g.drawPixmap(Assets.buttons, g.getWidth() - 64, g.getHeight() - 64, 68, 128, 64, 64);
      
        g.drawLine(0, g.getHeight() - 78, g.getWidth(), g.getHeight() - 78, Color.BLACK);
    
       
    }

    private void drawPausedUI() {
        Graphics g = game.getGraphics();
//fons del joc menu de pausa
        g.drawPixmap(Assets.pause, 80, 100);
        g.drawLine(0, g.getHeight() - 78, g.getWidth(), g.getHeight() - 78, Color.BLACK);
        
    }

    private void drawGameOverUI() {
        Graphics g = game.getGraphics();

//fons del joc menu de final del joc en perdria.
        
       
        g.drawPixmap(Assets.gameOver, g.getWidth() / 2 - 98, 100);
        // Source (0, 128) of the same sheet, drawn in the bottom-left corner that updateGameOver
        // listens to.
        g.drawPixmap(Assets.buttons, 0, g.getHeight() - 64, 0, 128, 64, 64);
 
        // When world.premi is set, the end-of-game picture is drawn over the game-over screen.
        if (world.premi)
        g.drawPixmap(Assets.pantallafinaldejoc, 0,150);
        g.drawLine(0, g.getHeight() - 78, g.getWidth(), g.getHeight() - 78, Color.BLACK);
        
	
    }
    
    /**
     * Draws a string from the numbers atlas. A digit is a 20 px cell at source x digit * 20, a dot
     * is the 10 px cell at x 200, and a space only advances 20 px. Example: "3.5" draws source 60
     * at x, the dot at x + 20 and source 100 at x + 30. The mapping assumes the other characters
     * are digits.
     */
    public void drawText(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            char character = line.charAt(i);

            if (character == ' ') {
                x += 20;
                continue;
            } else if (character == '.') {
                    g.drawPixmap(Assets.numbers, x, y, 200, 0, 10, 32);
                        x += 10;
                    continue;
                    }
            int srcX = (character - '0') * 20;
            int srcWidth = 20;
            

            g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);
        
            x += srcWidth;
        }
    
    }

    @Override
    public void pause() {
        // A running game drops to Paused, so it waits for the Resume button when the screen comes
        // back.
        if(state == GameState.Running)
            state = GameState.Paused;
        
        if(world.gameOver) {//sortir del joc i guardar les dades globals.
            Settings.addScore(world.score);
            World.vides = 0;
            // The stored level becomes nivell - 1 only when it is not above nivell. Example: level
            // 3 with nivell 5 gives 4, and level 6 stays 6. Score and level are set before save so
            // both are written.
            if (Settings.level <= World.nivell )
            Settings.level = (World.nivell - 1);
            Settings.save(game.getFileIO());
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
    }
}
