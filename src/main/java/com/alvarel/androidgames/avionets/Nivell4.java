/*
 * Shows the level-select page for levels 61 to 80. Each update and present builds a
 * QuadriculaNivells and reads fields for columns 0 to 3 and grid rows 15 to 19. A touch-up on an
 * open cell stores its level in World.nivell and switches to GameScreen. The two bottom buttons
 * move to Nivell3 and Nivell5. present draws the background, an open or locked door per cell, the
 * numbers and the buttons, in that order.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input.TouchEvent;
import com.almogaversgames.framework.Screen;

import java.util.List;

public class Nivell4 extends Screen {
public int nivellporta;
	int columna;
	int fila;
	/**
	 * Reused label text: present assigns the number of each cell here just before drawing it.
	 */
	String marcadorNivell4;
    public Nivell4(Game game) {
        super(game);
        
        
    
    }
    
    /**
     * Walks the frame's touch events. Only touch-ups are tested, in the order top row, lower rows,
     * then the buttons. The first rectangle that contains the point returns from the method,
     * whether or not the door is open, so at most one action happens per call.
     */
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        
   // The grid is created fresh in each update and is read only through comprovacioporta.
   QuadriculaNivells quadricula= new QuadriculaNivells();
   
   
int len = touchEvents.size();
for(int i = 0; i < len; i++) {
TouchEvent event = touchEvents.get(i);
// only touch-up events are handled
if(event.type != TouchEvent.TOUCH_UP) 
continue;

 // Top-left cell: screen row 0 corresponds to grid row 15. If fields[0][15] is true, level 61
 // starts; a locked cell just returns.
 if(inBounds(event, 0, 0, 120, 146)) {
            	if (comprovacioporta(quadricula, 0, 15)==true) {
                    World.nivell=61;
                    game.setScreen(new GameScreen(game));
            		if(Settings.soundEnabled) 
                         Assets.click.play(1); 
                         return;
                     } else { return; }  
                 }
            // Next cell along the top row: x 121..238, fields[1][15], level 62.
            if(inBounds(event, 120, 0, 120, 146)) {
            	if (comprovacioporta(quadricula, 1, 15)==true) {
                    
                    World.nivell=62;
                    game.setScreen(new GameScreen(game));
            		if(Settings.soundEnabled) 
                         Assets.click.play(1); 
                         return;
                     } else { return; }  
                 }
            // Third cell of the top row, x 241..358: level 63 when fields[2][15] is set.
            if(inBounds(event, 240, 0, 120, 146)) {
            	if (comprovacioporta(quadricula, 2, 15)==true) {
                    
                    World.nivell=63;
                    game.setScreen(new GameScreen(game));
            		if(Settings.soundEnabled) 
                         Assets.click.play(1); 
                         return;
                     } else { return; }  
                 }
                   // Rightmost cell of the top row, x 361..478: level 64 via fields[3][15].
                   if(inBounds(event, 360, 0, 120, 146)) {
                	 if (comprovacioporta(quadricula, 3, 15)==true) {
                        
                        World.nivell=64;
                        game.setScreen(new GameScreen(game));
                		if(Settings.soundEnabled) 
                             Assets.click.play(1); 
                             return;
                         } else { return; }  
                     }
                        // Screen row 1 (y 151..294) reads grid row 16. Levels run 65 to 68 across
                        // it, starting here.
                        if(inBounds(event, 0, 150, 120, 146)) {
                            
                     if (comprovacioporta(quadricula, 0, 16)==true) {
                        
                        World.nivell=65;
                        game.setScreen(new GameScreen(game));
                		if(Settings.soundEnabled) 
                             Assets.click.play(1); 
                             return;
                         } else { return; }  
                     }
                         if(inBounds(event, 120, 150, 120, 146)) {
                            
                     if (comprovacioporta(quadricula, 1, 16)==true) {
                        
                        World.nivell=66;
                        game.setScreen(new GameScreen(game));
                		if(Settings.soundEnabled) 
                             Assets.click.play(1); 
                             return;
                         } else { return; }  
                     }
                              if(inBounds(event, 240, 150, 120, 146)) {
                                 
                  if (comprovacioporta(quadricula, 2, 16)==true) {
                     
                     World.nivell=67;
                     game.setScreen(new GameScreen(game));
             		if(Settings.soundEnabled) 
                          Assets.click.play(1); 
                          return;
                      } else { return; }  
                  }
                            if(inBounds(event, 360, 150, 120, 146)) {
                                
               if (comprovacioporta(quadricula, 3, 16)==true) {
                   
                   World.nivell=68;
                   game.setScreen(new GameScreen(game));
           		if(Settings.soundEnabled) 
                        Assets.click.play(1); 
                        return;
                    } else { return; }  
                }
                              // Screen row 2 (y 301..444) reads grid row 17, for levels 69 to 72.
                              if(inBounds(event, 0, 300, 120, 146)) {
                                  
          if (comprovacioporta(quadricula, 0, 17)==true) {
              
              World.nivell=69;
              game.setScreen(new GameScreen(game));
   		if(Settings.soundEnabled) 
               Assets.click.play(1); 
               return;
           } else { return; }  
       }
                                 if(inBounds(event, 120, 300, 120, 146)) {
                                      
         if (comprovacioporta(quadricula, 1, 17)==true) {
             
             World.nivell=70;
             game.setScreen(new GameScreen(game));
             		if(Settings.soundEnabled) 
                          Assets.click.play(1); 
                          return;
                      } else { return; }  
                  }
                                       if(inBounds(event, 240, 300, 120, 146)) {
                                           
           if (comprovacioporta(quadricula, 2, 17)==true) {
               
               World.nivell=71;
               game.setScreen(new GameScreen(game));
       		if(Settings.soundEnabled) 
                    Assets.click.play(1); 
                    return;
                } else { return; }  
            }
                                               if(inBounds(event, 360, 300, 120, 146)) {
                                                   
             if (comprovacioporta(quadricula, 3, 17)==true) {
                 
                 World.nivell=72;
                 game.setScreen(new GameScreen(game));
         		if(Settings.soundEnabled) 
                      Assets.click.play(1); 
                      return;
                  } else { return; }  
              }
                   // Screen row 3 (y 451..594) reads grid row 18, for levels 73 to 76.
                   if(inBounds(event, 0, 450, 120, 146)) {
                         
if (comprovacioporta(quadricula, 0, 18)==true) {
     
     World.nivell=73;
     game.setScreen(new GameScreen(game));
     		if(Settings.soundEnabled) 
          Assets.click.play(1); 
          return;
      } else { return; }  
  }
                                               if(inBounds(event, 120, 450, 120, 146)) {
                                                   
             if (comprovacioporta(quadricula, 1, 18)==true) {
                 
                 World.nivell=74;
                 game.setScreen(new GameScreen(game));
         		if(Settings.soundEnabled) 
                      Assets.click.play(1); 
                      return;
                  } else { return; }  
              }
                 if(inBounds(event, 240, 450, 120, 146)) {
                                               
             if (comprovacioporta(quadricula, 2, 18)==true) {
                 
                 World.nivell=75;
                 game.setScreen(new GameScreen(game));
         		if(Settings.soundEnabled) 
                          Assets.click.play(1); 
                          return;
                      } else { return; }  
                  }
                         if(inBounds(event, 360, 450, 120, 146)) {
                                               
         if (comprovacioporta(quadricula, 3, 18)==true) {
             
             World.nivell=76;
             game.setScreen(new GameScreen(game));
     		if(Settings.soundEnabled) 
                  Assets.click.play(1); 
                  return;
              } else { return; }  
          }     
  // Screen row 4 reads grid row 19, for levels 77 to 80. This cell and the rightmost one use a
  // height of 70 (y 601..668); the middle two use 146.
  if(inBounds(event, 0, 600, 120, 70)) {
                                                  
if (comprovacioporta(quadricula, 0, 19)==true) {
         
         World.nivell=77;
         game.setScreen(new GameScreen(game));
 		if(Settings.soundEnabled) 
              Assets.click.play(1); 
              return;
          } else { return; }  
      }
         if(inBounds(event, 120, 600, 120, 146)) {
                                               
if (comprovacioporta(quadricula, 1, 19)==true) {
 
           World.nivell=78;
                 game.setScreen(new GameScreen(game));
 		if(Settings.soundEnabled) 
              Assets.click.play(1); 
              return;
          } else { return; }  
      }
                                               
             if(inBounds(event, 240, 600, 120, 146)) {
                   if (comprovacioporta(quadricula, 2, 19)==true) {
                                                  
 
                            
                 World.nivell=79;
                 game.setScreen(new GameScreen(game));
 		if(Settings.soundEnabled) 
              Assets.click.play(1); 
              return;
          } else { return; }  
      }
                                               
         // Last cell: level 80, the top of this page's 61..80 range.
         if(inBounds(event, 360, 600, 120, 70)) {
     if (comprovacioporta(quadricula, 3, 19)==true) {
                                                 
              
     World.nivell=80;
     game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled) 
                          Assets.click.play(1); 
                          return;
                      } else { return; }  
                  }
// Back button at x 1..58, y 721..798: returns to Nivell3 with no grid check.
if(inBounds(event, 0, 720, 60, 80)) {                                        
              
game.setScreen(new Nivell3(game));
if(Settings.soundEnabled) 
        Assets.click.play(1);    
         return;
     } 
 // Forward button at x 413..480, y 721..798: moves on to Nivell5.
 if(inBounds(event, 412, 720, 70, 80)) {
                                          
game.setScreen(new Nivell5(game));
     if(Settings.soundEnabled) 
                 Assets.click.play(1);    
         return;
     } 
            }
        }
                              
                                                  
    /**
     * Looks up fields[columna][fila], where fila is the absolute grid row 15..19 for this page.
     */
    private boolean comprovacioporta(QuadriculaNivells quadriculanivells, int columna, int fila) {	
		
		return quadriculanivells.fields[columna][fila];
	}
	/**
	 * Strict bounds: both edges are excluded and one more pixel is cut at the far side, so a
	 * 120-wide cell at x 0 responds only to x 1..118.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
    if(event.x > x && event.x < x + width - 1 && 
       event.y > y && event.y < y + height - 1) 
        return true;
    else
        return false;
}
   
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        
        QuadriculaNivells quadricula= new QuadriculaNivells();

        g.drawPixmap(Assets.background, 0, 0, 0,0,480,800);
        
      // The door pass repeats quadricula.nivellporta times over identical positions; a count of 0
      // or less leaves only the background behind the numbers.
      for(int cont=0; cont<quadricula.nivellporta; cont++){
          for (int x=0; x<4; x++) {
    // Rows 15..19 map to screen y through y * 150 - 2250, giving 0, 150, 300, 450 and 600. For
    // example, row 17 gives 2550 - 2250 = 300.
    for (int y=15; y<20; y++) {
      if (quadricula.fields[x][y]) {
       int x1 = x*120;
       int y1 = y * 150-2250;
       g.drawPixmap(Assets.portaacces, x1, y1);
      }     
     
      
      // The locked image is drawn exactly when the open image was not, so every cell shows one of
      // the two.
      if (quadricula.fields[x][y]==false) {
       int falsax = x*120;
       int falsay = y * 150-2250;
       g.drawPixmap(Assets.portaaccestancada, falsax , falsay );
        
      }
      
     }
    }
      }
       
      
      // Pre-incremented from 60, so the first cell reads 61 and the twentieth reads 80, matching
      // the World.nivell values in update.
      int contnumerointerior=60;
for (int y=0; y<5; y++){
        for (int x=0; x<4; x++) {
                int x1 = x * 120;
                int y1 = y * 150;
                contnumerointerior++;
                marcadorNivell4=""+contnumerointerior;
                // Each number is offset 40 pixels right and 100 pixels down within its 120 by 150
                // cell.
                drawText2(g, marcadorNivell4, x1 + 40, y1 + 100);
            }
}            
   
        
     
        // The lower-corner button images come from source x 70 and 0 of the buttons strip; their
        // screen areas overlap the back and forward hit rectangles.
        g.drawPixmap(Assets.buttons, 0, 740, 70, 64, 71, 67);
        g.drawPixmap(Assets.buttons, 412, 740, 0, 64, 71, 67);
        g.drawPixmap(Assets.levels, g.getWidth() / 2 - 157, g.getHeight() - 40);
    }

    /**
     * Saves the settings through the game's file IO on pause, as the other level pages do.
     */
    public void pause() {
        Settings.save(game.getFileIO());
    } 
    public void resume() {
    }

    public void dispose() {
    }

	/**
	 * Same glyph drawing as on the previous page: digits come from 20-pixel slots at source x
	 * digit * 20, '.' is 10 wide at source x 200, and a space only moves x 20 pixels. Label "75"
	 * therefore copies source x 140 and then source x 100, placed 20 pixels apart.
	 */
	public void drawText2(Graphics g, String line, int x, int y) {                
		int len = line.length();
		for (int i=0; i<len; i++) {
		    char character = line.charAt(i);
		 
		    if (character == ' ') {
		        x += 20;
		        continue;
		    }
		    
		    int srcX = 0;
		    int srcWidth = 0;
		    if(character=='.') {
		    	srcX = 200;
		    	srcWidth = 10;
		    } else {                        
		        srcX = (character - '0') * 20;
		        srcWidth = 20;
		    }
		    g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);
		    x += srcWidth;
		}
    }
}
