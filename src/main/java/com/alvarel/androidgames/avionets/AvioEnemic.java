/*
 * A mutable grid cell position, x and y, for the chasing plane.
 */
package com.alvarel.androidgames.avionets;

public class AvioEnemic {
	 public int x, y;
	 
	 public AvioEnemic(int x, int y) {
	        this.x = x;
	        this.y = y;
	    }
	
}
