/*
 * Moves a single chasing plane across the grid toward the player position held in
 * Snake.recorregutx and Snake.recorreguty. Each call to advance_enemic first picks a direction
 * from the quadrant the target lies in. It then takes a step only every few calls, so the chaser
 * lags behind the player. Finally it wraps the position across the World edges.
 */
package com.alvarel.androidgames.avionets;

/*
 * El enemigo  se mueve cada cierto tiempo orientado donde se encuentre Thor
 */


public class Enemics {
    public static final int UPEnemic = 0;
    public static final int LEFTEnemic = 1;
    public static final int DOWNEnemic = 2;
    public static final int RIGHTEnemic = 3;
 	public int x, y;
	public int menjadesEnemic = 0;
	public int directionEnemic = DOWNEnemic;
	/**
	 * Grid position of the chaser, starting at cell (7, 15).
	 */
	public AvioEnemic cosavio; 
    /**
     * arratic counts the calls to advance_enemic between steps.
     */
    int arratic, arratic2;

    public Enemics(){
    	 
     cosavio = new AvioEnemic(7, 15);

    }
    
    

    public void advance_enemic() {
   
	  //segueix al jugador segons la seva distancia i direcció mes propera. Estara sempre una mica més lent.
    	if (cosavio.y > Snake.recorreguty && cosavio.x > Snake.recorregutx) {
    		// Target has smaller x and smaller y. The larger axis gap wins and a tie goes
    		// horizontal. Example: chaser (7,15) and target (3,10) give gaps 5 and 4, so the
    		// direction is DOWNEnemic.
    		if (Math.abs(cosavio.y - Snake.recorreguty) > Math.abs(cosavio.x - Snake.recorregutx))
    		         directionEnemic = DOWNEnemic; 
        else directionEnemic = LEFTEnemic;
        }
    	// If the target shares a row or column with the chaser, none of the four quadrant tests
    	// matches and the previous direction is kept.
    	if (cosavio.y < Snake.recorreguty && cosavio.x > Snake.recorregutx) {
    		if (Math.abs(cosavio.y - Snake.recorreguty) > Math.abs(cosavio.x - Snake.recorregutx)) 
    		         directionEnemic = UPEnemic; 
        else directionEnemic = LEFTEnemic;
    	}
    	if (cosavio.y < Snake.recorreguty && cosavio.x < Snake.recorregutx) {
    		if (Math.abs(cosavio.y - Snake.recorreguty) > Math.abs(cosavio.x - Snake.recorregutx)) 
    		         directionEnemic = UPEnemic; 
        else directionEnemic = RIGHTEnemic;
    	}
    	if (cosavio.y > Snake.recorreguty  && cosavio.x < Snake.recorregutx) {
    			if (Math.abs(cosavio.y - Snake.recorreguty) > Math.abs(cosavio.x - Snake.recorregutx))
    			        directionEnemic = DOWNEnemic; 
        else directionEnemic = RIGHTEnemic;
    	}
    
    	// A step happens on the fifth call and then on every fourth call. arratic reaches 4 after
    	// four increments, and after a step it restarts at 0 and is immediately raised to 1.
    	if (arratic == 4) { 
    	// DOWNEnemic decreases y and UPEnemic increases it, matching the quadrant tests above,
    	// which pick DOWNEnemic when the target has the smaller y.
    	if (directionEnemic == DOWNEnemic)
            cosavio.y--;
        if (directionEnemic == UPEnemic)
            cosavio.y++;
        if (directionEnemic == LEFTEnemic)
            cosavio.x--;
    	if (directionEnemic == RIGHTEnemic)
            cosavio.x++;
        
    	arratic = 0; }
        arratic++;
        
    	if (cosavio.x < 0)//aparegui per l'altre costat
            cosavio.x = World.WORLD_WIDTH - 1;
        if (cosavio.x > World.WORLD_WIDTH - 1)// aparegui per lìaltre costat
            cosavio.x = 0;
        // Wrapping runs on every call, not only after a step. Example: x = -1 becomes WORLD_WIDTH
        // - 1, and y = WORLD_HEIGHT becomes 0.
        if (cosavio.y < 0)//aparegui per l'altre costat
            cosavio.y = World.WORLD_HEIGHT - 1;
        if (cosavio.y > World.WORLD_HEIGHT - 1)//aparegui per lìaltre costat
            cosavio.y = 0;
   
    }
}
