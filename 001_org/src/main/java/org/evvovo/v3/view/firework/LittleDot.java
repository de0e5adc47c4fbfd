package org.evvovo.v3.view.firework;

public class LittleDot {
	/**current coordinate*/
	int x=0;
	int y=0;
	/**movement pace*/
	int horizontal=0;
	int plumb=0;
	/**current dot's color*/
	int color;
	/**
	 * the initialized of dot
	 * @param x1 horizontal coordinate
	 * @param y1 Vertical coordinate
	 * @param col the color of dot
	 */
	public LittleDot(int x1, int y1,int col){
		x = x1;
		y = y1;
		color=col;
		}
	/**
	 * The next position coordinates
	 * change the dots horizontal and Vertical coordinate
	 * and change the gravity effect
	 */
	public void setPlace(){
		x+=horizontal;
		y+=plumb;
		//simulation the gravity
		if(horizontal>3){
			horizontal-=2;
		}else if(horizontal<-3){
			horizontal+=2;
		}
		plumb+=2;
	}
	/**
	 * the explosion's pace
	 * @param wallop explosion's pace 
	 * @param x1 explosion center's horizontal coordinate 
	 * @param y1 explosion center's Vertical coordinate 
	 */
	public void setPace(int wallop,int x1,int y1){
		// Both offsets are made positive here and the direction is restored by the sign flips
		// below. A dot exactly on the center gives hypot 0, and the casts then yield 0 plus
		// jitter.
		double hypot=Math.hypot(Math.abs(y*1.0-y1) , Math.abs(x*1.0-x1));
		// Example: offset (3,4) with wallop 10 gives 6 and 8 before adding a random 0 to 9.
		horizontal = (int) (Math.abs(x*1.0-x1)
		/hypot*wallop)+(int) (Math.random()*10);
		plumb = (int) (Math.abs(y*1.0-y1)
		/hypot*wallop)+(int) (Math.random()*10);
		if(x<x1)horizontal*=-1;
		if(y<y1)plumb*=-1;
	}
	
	/**
	 * the explosion's pace
	 * @param x horizontal pace
	 * @param y Vertical pace
	 */
	public void setPace(int x,int y){
		horizontal = x;
		plumb = y;
	}
}
