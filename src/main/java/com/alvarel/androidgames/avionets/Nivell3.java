/*
 * Shows a level-select page of twenty cells for levels 41 to 60, in four columns by five rows of
 * 120 by 150 pixels, with two buttons that open the pages Nivell2 and Nivell4. update and present
 * each build a new QuadriculaNivells and read its fields array. Entries for columns 0 to 3 and
 * rows 10 to 14 decide whether a cell is open or locked. update hit-tests touch-up events with
 * inBounds; on an open cell it sets the static World.nivell and switches to GameScreen. present
 * paints the background, a door image per cell, numbers through drawText2, and the bottom buttons.
 */
package com.alvarel.androidgames.avionets;

import com.almogaversgames.framework.Game;
import com.almogaversgames.framework.Graphics;
import com.almogaversgames.framework.Input.TouchEvent;
import com.almogaversgames.framework.Screen;

import java.util.List;

public class Nivell3 extends Screen {
public int nivellporta;
	int columna;
	int fila;
	/**
	 * Holds the text of the cell label being drawn; present overwrites it for each of the twenty
	 * cells before passing it to drawText2.
	 */
	String marcadorNivell3;
    public Nivell3(Game game) {
        super(game);
        
        
    
    }
    
    /**
     * Handles one frame's touches. Non-touch-up events are skipped. A touch-up is tested first
     * against the cell rectangles, top-left to bottom-right, and then against the two page
     * buttons. The first rectangle that contains it ends the whole method with return, so later
     * events in the list are not examined. A tap inside a locked cell also returns, with no screen
     * change and no sound. The cell at column c and screen row r reads fields[c][10 + r] and
     * starts level 41 + 4r + c.
     */
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
   // A new grid is built on every call, and its fields array is only read here, through
   // comprovacioporta.
   QuadriculaNivells quadricula= new QuadriculaNivells();

        // The size is read once before the loop; the list is not changed inside it.
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // only touch-up events are handled
            if(event.type != TouchEvent.TOUCH_UP) 
                continue;


           
 // Top row, column 0. Because inBounds is strict at both ends, this accepts x 1..118 and y 1..144.
 // The cell is open when fields[0][10] is true, and then it starts level 41.
 if(inBounds(event, 0, 0, 120, 146)) {
            	if (comprovacioporta(quadricula, 0, 10)==true) {
                    // The level number is stored in the static World.nivell before the GameScreen
                    // is constructed, so the value is already set when the new screen is created.
                    World.nivell=41;
                    game.setScreen(new GameScreen(game));
            		// The click sound plays after setScreen. The return that follows stops this
            		// screen from testing more rectangles or events once it has been replaced.
            		if(Settings.soundEnabled) 
                         Assets.click.play(1); 
                         return;
                     } else { return; }  
                 }
            // Top row, column 1: accepts x 121..238, reads flag fields[1][10] and starts level 42.
            if(inBounds(event, 120, 0, 120, 146)) {
            	if (comprovacioporta(quadricula, 1, 10)==true) {
            		World.nivell=42;
            		game.setScreen(new GameScreen(game));
            		if(Settings.soundEnabled) 
            			Assets.click.play(1); 
            		return;
            	} else { return; }
            }
// Top row, column 2: accepts x 241..358, reads flag fields[2][10] and starts level 43.
if(inBounds(event, 240, 0, 120, 146)) {
if (comprovacioporta(quadricula, 2, 10)==true) {
   World.nivell=43;
   game.setScreen(new GameScreen(game));
   		if(Settings.soundEnabled) 
            Assets.click.play(1); 
   		    return;
   } else {
    return;
  }   
        }  
              // Top row, column 3: accepts x 361..478, reads flag fields[3][10] and starts level
              // 44, the last cell of the first row.
              if(inBounds(event, 360, 0,  120, 146)) {
            	if (comprovacioporta(quadricula, 3, 10)==true) {
            		World.nivell=44;
                	game.setScreen(new GameScreen(game));
            		if(Settings.soundEnabled) 
                        Assets.click.play(1); 
                		return;
            	} else { return; }
            }
                	  // The second row begins at y 150 and accepts y 151..294. It reads grid row
                	  // 11, and its column 0 starts level 45.
                	  if(inBounds(event, 0, 150, 120, 146)) {
                      	if (comprovacioporta(quadricula, 0,11)==true) {
                              World.nivell=45;
                              game.setScreen(new GameScreen(game));
                              if(Settings.soundEnabled) 
                         		 
                                  Assets.click.play(1); 
                                  return;
                          } else { return; }
                         	  }
                                  // Second row, column 1: checks fields[1][11] and starts level 46
                                  // (41 + 4*1 + 1).
                                  if(inBounds(event, 120, 150, 120, 146)) {
                                
                                	if (comprovacioporta(quadricula, 1,11)==true) { 
                                  
                                           World.nivell=46;
                                           game.setScreen(new GameScreen(game));
                                           if(Settings.soundEnabled) 
                                     		 
                                               Assets.click.play(1); 
                                               return;
                                       } else { return; } 
                                        }
                                        // Second row, column 2: checks fields[2][11] and starts
                                        // level 47.
                                        if(inBounds(event, 240, 150,  120, 146)) {
                                           
                                           if (comprovacioporta(quadricula, 2,11)==true) {  
                                           
                                                World.nivell=47;
                                                game.setScreen(new GameScreen(game));
                                                if(Settings.soundEnabled) 
                                               	 
                                                    Assets.click.play(1); 
                                                    return;
                                            } else { return; } 
                                             }
                                    // Second row, column 3: checks fields[3][11] and starts level
                                    // 48.
                                    if(inBounds(event, 360, 150, 120, 146))
                                       {
                                    	if (comprovacioporta(quadricula, 3, 11)==true){ 
                                            World.nivell=48;
                                            game.setScreen(new GameScreen(game));
                                            if(Settings.soundEnabled) 
                                           	 
                                                Assets.click.play(1); 
                                                return;
                                        } else { return; } 
                                         } 
           
                                              // The third row accepts y 301..444 and reads grid
                                              // row 12. Its four cells start levels 49 to 52 from
                                              // left to right; this one is column 0.
                                              if(inBounds(event, 0, 300, 120, 146)) {
                                               
                                            	  if (comprovacioporta(quadricula, 0,12)==true) { 
                                               
                                                        World.nivell=49;
                                                        game.setScreen(new GameScreen(game));
                                                        if(Settings.soundEnabled) 
                                                       	 
                                                            Assets.click.play(1); 
                                                            return;
                                                    } else { return; } 
                                                     }
                                                            // Third row, column 1: checks fields[1][12] and
                                                            // starts level 50.
                                                            if(inBounds(event, 120, 300, 120, 146)) {
                                                 
                                                            	if (comprovacioporta(quadricula, 1,12)==true) { 
                                                   
                                                                     World.nivell=50;
                                                                     game.setScreen(new GameScreen(game));
                                                                     if(Settings.soundEnabled) 
                                                                    	 
                                                                         Assets.click.play(1); 
                                                                         return;
                                                                 } else { return; } 
                                                                  }
                                                                      // Third row, column 2: checks fields[2][12] and
                                                                      // starts level 51.
                                                                      if(inBounds(event, 240, 300,  120, 146)) {
                                                                            
                                        if (comprovacioporta(quadricula, 2, 12)==true) { 
                                                                                 World.nivell=51;
                                                                                 game.setScreen(new GameScreen(game));
                                                                                 if(Settings.soundEnabled) 
                                                                                	 
                                                                                     Assets.click.play(1); 
                                                                                     return;
                                                                             } else { return; } 
                                                                              }
                                                                                  // Third row, column 3: checks fields[3][12] and
                                                                                  // starts level 52.
                                                                                  if(inBounds(event, 360, 300, 120, 146))
                                                                                 
                                                                                 { 
                                              if (comprovacioporta(quadricula, 3, 12)==true) {                
                                                                                         World.nivell=52;
                                                                                         game.setScreen(new GameScreen(game));
                                                                                         if(Settings.soundEnabled) 
                                                                                        	 
                                                                                             Assets.click.play(1); 
                                                                                             return;
                                                                                     } else { return; } 
                                                                                      }
                                                                                      
                                                                                          // The fourth row accepts y 451..594 and reads grid
                                                                                          // row 13, for levels 53 to 56; this one is column 0.
                                                                                          if(inBounds(event, 0, 450, 120, 146)) {
                                                                                            
                                                                                          	if (comprovacioporta(quadricula, 0,13)==true) { 
                                                                                             
                                                                                                   World.nivell=53;
                                                                                                   game.setScreen(new GameScreen(game));
                                                                                                   if(Settings.soundEnabled) 
                                                                                                  	 
                                                                                                       Assets.click.play(1); 
                                                                                                       return;
                                                                                               } else { return; } 
                                                                                                }
                                                                                                    // Fourth row, column 1: checks fields[1][13] and
                                                                                                    // starts level 54.
                                                                                                    if(inBounds(event, 120, 450,  120, 146)) {
                                                                                              
                                                                                                    	if (comprovacioporta(quadricula, 1, 13)==true) { 
                                                                                                 
                                                                                                           World.nivell=54;
                                                                                                           game.setScreen(new GameScreen(game));
                                                                                                           if(Settings.soundEnabled) 
                                                                                                     
                                                                                                               Assets.click.play(1); 
                                                                                                               return;
                                                                                                       } else { return; } 
                                                                                                        }
                                                                                                            // Fourth row, column 2: checks fields[2][13] and
                                                                                                            // starts level 55.
                                                                                                            if(inBounds(event, 240, 450, 120, 146)) {
                                                                                                           
                                                                                                            	if (comprovacioporta(quadricula, 2, 13)==true) { 
                                                                                                      
                                                                                                                World.nivell=55;
                                                                                                                game.setScreen(new GameScreen(game));
                                                                                                                if(Settings.soundEnabled) 
                                                                                                             
                                                                                                                    Assets.click.play(1); 
                                                                                                                    return;
                                                                                                            } else { return; } 
                                                                                                             }
                                                                                                            
                                                                                                                // Fourth row, column 3: checks fields[3][13] and
                                                                                                                // starts level 56.
                                                                                                                if(inBounds(event, 360, 450,  120, 146))
                                                                                                            
                                                                                                               { 
                                                                                                    if (comprovacioporta(quadricula, 3, 13)==true) { 
                                                                                                                   World.nivell=56;
                                                                                                                   game.setScreen(new GameScreen(game));
                                                                                                                   if(Settings.soundEnabled) 
                                                                                                                   
                                                                                                                       Assets.click.play(1); 
                                                                                                                       return;
                                                                                                               } else { return; } 
                                                                                                                }
                                                                                                                
                                                                                                        // The bottom row reads grid row 14. This rectangle
                                                                                                        // is only 70 high, so it accepts y 601..668. Columns
                                                                                                        // 1 and 2 use a height of 146 and accept y 601..744.
                                                                                                        if(inBounds(event, 0, 600,  120, 70)) {
                                                                                                                                
                                                                                                            if (comprovacioporta(quadricula, 0,14)==true) { 
                                                                                                                   
                                                                                                                       
                                                                                                                       World.nivell=57;
                                                                                                                       game.setScreen(new GameScreen(game));
                                                                                                                       if(Settings.soundEnabled) 
                                                                                                                      
                                                                                                                           Assets.click.play(1); 
                                                                                                                           return;
                                                                                                                   } else { return; } 
                                                                                                                    }
                                                                                                                        // Bottom row, column 1: checks fields[1][14] and
                                                                                                                        // starts level 58, with the taller 146-pixel hit
                                                                                                                        // area.
                                                                                                                        if(inBounds(event, 120, 600,  120, 146)) {
                                                                                                                             
                                                                                                                        if (comprovacioporta(quadricula, 1, 14)==true) { 
                                                                                                                       
                                                                                                                        World.nivell=58;
                                                                                                                         game.setScreen(new GameScreen(game));
                                                                                                                         if(Settings.soundEnabled) 
                                                                                                                    
                                                                                                                            Assets.click.play(1); 
                                                                                                                            return;
                                                                                                                     } else { return; } 
                                                                                                                     }
                                                                                                                                
                                                                                                                                // Bottom row, column 2: checks fields[2][14] and
                                                                                                                                // starts level 59.
                                                                                                                                if(inBounds(event, 240, 600, 120, 146)) {
                                                                                                                                     
                                                                                                                                if (comprovacioporta(quadricula, 2, 14)==true) { 
                                                                                                                                 
                                                                                                                                 
                                                                                                                                 World.nivell=59;
                                                                                                                                 game.setScreen(new GameScreen(game));
                                                                                                                                 if(Settings.soundEnabled) 
                                                                                                                             
                                                                                                                                     Assets.click.play(1); 
                                                                                                                                     return;
                                                                                                                             } else { return; } 
                                                                                                                             }
                                                                                                                    
                                                                                                                                         // Bottom row, column 3: like column 0, it is 70 high
                                                                                                                                         // (y 601..668). It checks fields[3][14] and starts
                                                                                                                                         // level 60, the highest on this page.
                                                                                                                                         if(inBounds(event, 360, 600,  120, 70))
                                                                                                                                     
                                                                                                                                        { 
                                                                                                                             if (comprovacioporta(quadricula, 3, 14)==true) { 
                                                                                                                                      
                                                                                                                                      World.nivell=60;
                                                                                                                                      game.setScreen(new GameScreen(game));
                                                                                                                                      if(Settings.soundEnabled) 
                                                                                                                    	    
                                                                                                                                         Assets.click.play(1); 
                                                                                                                                         return;
                                                                                                                                 } else { return; } 
                                                                                                                                          }          
                                                                                                                                  // Back button: accepts x 1..58 and y 721..798 and
                                                                                                                                  // opens Nivell2 without any grid check. Cells are
                                                                                                                                  // tested first, so a tap reaches this test only when
                                                                                                                                  // no cell rectangle contains it.
                                                                                                                                  if(inBounds(event, 0, 720,  60, 80)) {
                                                                                                                                    
                                                                                                                                     game.setScreen(new Nivell2(game));
                                                                                                                                     if(Settings.soundEnabled) 
                                                                                                                                         
                                                                                                                                 		Assets.click.play(1);    
                                                                                                                                         return;
                                                                                                                                     } 
                
                  // Forward button: accepts x 413..480 and y 721..798 and opens Nivell4. Like the
                  // back button, it plays the click and returns.
                  if(inBounds(event, 412, 720, 70, 80) ) {
               
                  game.setScreen(new Nivell4(game));
                  if(Settings.soundEnabled) 
                 	
                      Assets.click.play(1);    
                      return;
                  } 
            }
        }
                  
    /**
     * Returns the open flag of one cell. columna is the grid column 0..3, and fila is the absolute
     * grid row (10..14 on this page), not the screen row. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private boolean comprovacioporta(QuadriculaNivells quadriculanivells, int columna, int fila) {	
		
		return quadriculanivells.fields[columna][fila];
	}
	/**
	 * Strict hit test: a point matches only if x < event.x < x + width - 1, and likewise for y.
	 * With x 0 and width 120, only event.x 1 to 118 match, so touches on pixels 0, 119 and 120
	 * fall between cells and hit nothing.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
    if(event.x > x && event.x < x + width - 1 && 
       event.y > y && event.y < y + height - 1) 
        return true;
    else
        return false;
}
   
    /**
     * Redraws the whole page each frame, back to front: background, door tiles, level numbers,
     * then buttons and caption, so later images cover earlier ones.
     */
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        
        // Like update, present builds its own QuadriculaNivells instead of sharing one with
        // update.
        QuadriculaNivells quadricula= new QuadriculaNivells();

        // Copies the 480 by 800 region at the origin of the background image to the screen origin.
        g.drawPixmap(Assets.background, 0, 0, 0,0,480,800);
        
      // The door grid is painted quadricula.nivellporta times, and each pass draws the same images
      // at the same places. If that count is 0 or less, no door tiles appear.
      for(int cont=0; cont<quadricula.nivellporta; cont++){
          for (int x=0; x<4; x++) {
    // Grid rows 10..14 belong to this page. y * 150 - 1500 moves them to screen rows 0, 150, 300,
    // 450 and 600, matching the hit rectangles in update; for example, row 12 gives 1800 - 1500 =
    // 300.
    for (int y=10; y<15; y++) {
      if (quadricula.fields[x][y]) {
       int x1 = x*120;
       int y1 = y * 150-1500;
       // An open cell shows the portaacces image with its top-left corner at the cell corner.
       g.drawPixmap(Assets.portaacces, x1, y1);
      }     
     
      
      // A false flag draws portaaccestancada. Together the two checks cover both values, so each
      // cell gets exactly one door image per pass.
      if (quadricula.fields[x][y]==false) {
       int falsax = x*120;
       int falsay = y * 150-1500;
       g.drawPixmap(Assets.portaaccestancada, falsax , falsay );
        
      }
      
     }
    }
      }
       
      
      // The counter starts at 40 and is incremented before each use, so the labels run 41..60 in
      // row-major order, the same numbering update gives World.nivell. Row 2, column 1 is the
      // tenth cell and shows 40 + 10 = 50.
      int contnumerointerior=40;
for (int y=0; y<5; y++){
        for (int x=0; x<4; x++) {
                int x1 = x * 120;
                int y1 = y * 150;
                contnumerointerior++;
                // Concatenating with an empty string turns the int into its decimal digits, which
                // drawText2 then maps to glyphs.
                marcadorNivell3=""+contnumerointerior;
                // Each label sits 40 pixels right of and 100 pixels below its cell corner. For the
                // cell at (120, 150), the text starts at (160, 250).
                drawText2(g, marcadorNivell3, x1 + 40, y1 + 100);
            }
}            
   
        
     
        // Draws two 71 by 67 regions of the buttons image, from source x 70 and x 0 at source y
        // 64, at the lower-left and lower-right. Their screen areas overlap the back and forward
        // rectangles tested in update.
        g.drawPixmap(Assets.buttons, 0, 740, 70, 64, 71, 67);
        g.drawPixmap(Assets.buttons, 412, 740, 0, 64, 71, 67);
        // The levels image is placed 157 pixels left of the horizontal centre and 40 pixels above
        // the bottom edge, using the graphics size rather than fixed numbers.
        g.drawPixmap(Assets.levels, g.getWidth() / 2 - 157, g.getHeight() - 40);
    }

    /**
     * Settings are written through the game's file IO each time this screen is paused.
     */
    public void pause() {
        Settings.save(game.getFileIO());
    } 
    public void resume() {
    }

    public void dispose() {
    }

	/**
	 * Draws a string from a strip of 32-pixel-high glyphs in Assets.numbers. Digit d is copied
	 * from source x d * 20 with width 20, '.' from source x 200 with width 10, and a space draws
	 * nothing but moves 20 pixels. Each glyph moves x on by its own width, so "41" puts '4'
	 * (source x 80) at x and '1' (source x 20) at x + 20.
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
		        // This relies on '0' to '9' having consecutive character codes, so '7' - '0' is 7
		        // and the source x is 140.
		        srcX = (character - '0') * 20;
		        srcWidth = 20;
		    }
		    g.drawPixmap(Assets.numbers, x, y, srcX, 0, srcWidth, 32);
		    x += srcWidth;
		}
    }
}
