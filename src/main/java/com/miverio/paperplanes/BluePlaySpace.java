/*
 * A libGDX screen for one round of a paper-plane game. Ten bars with gaps rise from the bottom of
 * the screen while the plane, near the top, is steered by touching left or right of centre. Each
 * render saves a new high score, runs Update to move the bars and plane, and calls DrawBox to
 * respawn bars. It then calls Collison to place the plane tip and set dead, Sway to draw the
 * plane, Inputs to change the tilt, and Scoring. Collison must run before Scoring, because Scoring
 * reads the tip it computes.
 */
package com.miverio.paperplanes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class BluePlaySpace implements Screen  {
	int W = 640; 
	/**
	 * Virtual height that keeps the screen's aspect ratio at a fixed width of 640; a 1080x1920
	 * screen gives 640/1080*1920 = 1137.
	 */
	int H = (int) (((float) (W)/Gdx.graphics.getWidth())*Gdx.graphics.getHeight());	
	/**
	 * Tip of the plane, set by Collison from PlaneX/PlaneY and Sway, then read by Collison and
	 * Scoring.
	 */
	int PlaneTipX;
	int PlaneTipY;
	/**
	 * Frames since the last turn, capped at 6; Inputs runs only once it reaches 5, so holding a
	 * touch turns at most once every five frames.
	 */
	int counter= 0;
	/**
	 * Tilt from -2 (hard left) to 2 (hard right); Inputs and the edge checks in Update keep it
	 * inside that range.
	 */
	int Sway = 0;
	/**
	 * Frames since the last turn, up to 4; Sway shows a transition sprite while it is 3 or less.
	 */
	int timer = 0;
	int range = 180;
	/**
	 * Frame counter that drives bar spawning; starting at -299 gives 300 frames of tutorial text
	 * before the first bar appears at wait == 1.
	 */
	int wait = -299;
	int Inv = 0;
	int score=0;
	int PlaneX = W/2;
	/**
	 * Y axis points up (setToOrtho false), so H+200 places the plane and all bars above the
	 * visible area until they are moved.
	 */
	int PlaneY = H+200;
	int BoxY = H+200;
	int BoxY1 = H+200;
	int BoxY2 = H+200;
	int BoxY3 = H+200;
	int BoxY4 = H+200;
	int BoxY5 = H+200;
	int BoxY6 = H+200;
	int BoxY7 = H+200;
	int BoxY8 = H+200;
	int BoxY9 = H+200;
	int BoxX = -248;
	int BoxX1 = -248;
	int BoxX2 = -248;
	int BoxX3 = -248;
	int BoxX4 = -248;
	int BoxX5 = -248;
	int BoxX6 = -248;
	int BoxX7 = -248;
	int BoxX8 = -248;
	int BoxX9 = -248;
	/**
	 * Y position of the Death image, which covers the screen at the start and on death.
	 */
	int DH =1500;
	boolean Right= false;
	boolean Left= false;	
	boolean scored=false;
	boolean scored1=false;
	boolean scored2=false;
	boolean scored3=false;
	boolean scored4=false;
	boolean scored5=false;
	boolean scored6=false;
	boolean scored7=false;
	boolean scored8=false;
	boolean scored9=false;
	boolean pause = false;
	int pauseTime = 0;
	boolean FirstTimeBoot = false;
	boolean dead = false; 
    PP game;
	SpriteBatch batch;
	Vector3 touch;	
	OrthographicCamera camera;
	ActionResolver actionResolver;
	
	
	public BluePlaySpace(PP game, ActionResolver actionResolver) {	
	    this.game =game;       
	    batch = new SpriteBatch();
        touch = new Vector3();
	    camera = new OrthographicCamera();
		camera.setToOrtho(false, W,H );	
		this.actionResolver = actionResolver;
		
		BlueAssets.load();
		
		// FirstTimeBoot is still false from its initializer here, so DH always starts at -200 and
		// the image slides up out of view in render.
		if(!FirstTimeBoot) DH =-200;

	}

	@Override
	public void render(float delta) {
		
		actionResolver.hideAd();
		
		// Stores the new best under "highscore", flushes it, and reads it back so
		// BlueAssets.highscore matches what was saved.
		if(score > BlueAssets.highscore) {
			BlueAssets.HS.putInteger("highscore",score);
			BlueAssets.HS.flush();
			BlueAssets.highscore = BlueAssets.HS.getInteger("highscore",0);
		}
		
	    Gdx.gl.glClearColor(1, 0.58f, 0.58f, 1);			
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Counter stops at 6 so it can't grow without bound while no turn resets it.
		if(counter<6)counter++;
		if(!dead && !pause) Update();
	
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		if(pause) {
			pauseTime--;
		    // With pauseTime starting at 180, the text shows 3 from 179 to 120, 2 from 119 to 60,
		    // and 1 from 59 to 0 (59/60+1 = 1); play resumes at 0.
		    CharSequence countdown = "" + ((pauseTime/60) +1);
			BlueAssets.Font.draw(batch, countdown, 320-(BlueAssets.Font.getBounds(countdown).width /2), H-500);	
			if(pauseTime == 0) pause = false;
		}
		
		DrawBox();		
		batch.draw(BlueAssets.fade, 0,1137);
		// Eases the plane down from H+200 by one twentieth of its distance to 750 each frame,
		// stopping once it is at or below H/1.42. With H=1137, 1337 becomes 1308 after the first
		// step.
		if(PlaneY > H/1.42)	PlaneY-=(PlaneY - 750)/20;
		
		if(wait <= 0 && !FirstTimeBoot)
		BlueAssets.Font.draw(batch, "Touch either side of" ,320-(BlueAssets.Font.getBounds("Touch either side of").width /2), H-400);	
		if(wait <= 0 && !FirstTimeBoot)
		BlueAssets.Font.draw(batch, "the screen to turn" ,320-(BlueAssets.Font.getBounds("the screen to turn").width /2), H-450);			
		if(wait <= 0 && !FirstTimeBoot)
		BlueAssets.Font.draw(batch, "the plane in that" ,320-(BlueAssets.Font.getBounds("the plane in that").width /2), H-500);			
		if(wait <= 0 && !FirstTimeBoot)
		BlueAssets.Font.draw(batch, "direction" ,320-(BlueAssets.Font.getBounds("direction").width /2), H-550);	
		// After 270 frames (wait at -30), the tutorial text disappears and the entry slide of the
		// Death image stops.
		if(wait >= -30) FirstTimeBoot = true;
		
		
		BlueAssets.Font.draw(batch, "Score: " + score, 10, H-36);					
     	Collison();
		Sway();
		
		if(!FirstTimeBoot) {
			batch.draw(BlueAssets.Death, 0, DH);	
			if(DH<=1500) DH+=30;
		}
		if(dead) {
			batch.draw(BlueAssets.Death, 0, DH);	
			DH-=50;
			// After death the image slides down 50 per frame, and the screen switches to game.Resp
			// once DH reaches -300.
			if(DH <= -300) game.setScreen(game.Resp);
		}

		batch.end();
		
		if(!dead && counter >=5) Inputs(camera);
		
		Scoring();

	}
	/**
	 * A bar's gap spans X from BoxX+420 to BoxX+716 (296 wide), and its scoring band spans Y from
	 * BoxY to BoxY+60. A tip inside both scores one point. The scoredN flag stops the same pass
	 * from counting every frame, and DrawBox clears it when the bar respawns.
	 */
	public void Scoring() {
		 if(!scored && PlaneTipX > BoxX+420 &&  PlaneTipX < BoxX+716 && PlaneTipY < BoxY+60 && PlaneTipY > BoxY) {
		    	scored =true;
		    	score +=1;
		    }
		    if(!scored1 && PlaneTipX > BoxX1+420 &&  PlaneTipX < BoxX1+716 && PlaneTipY < BoxY1+60 && PlaneTipY > BoxY1) {
		    	scored1 =true;
		    	score +=1;
		    }
		    if(!scored2 && PlaneTipX > BoxX2+420 &&  PlaneTipX < BoxX2+716 && PlaneTipY < BoxY2+60 && PlaneTipY > BoxY2) {
		    	scored2 =true;
		    	score +=1;
		    }
		    if(!scored3 && PlaneTipX > BoxX3+420 &&  PlaneTipX < BoxX3+716 && PlaneTipY < BoxY3+60 && PlaneTipY > BoxY3) {
		    	scored3 =true;
		    	score +=1;
		    }
		    if(!scored4 && PlaneTipX > BoxX4+420 &&  PlaneTipX < BoxX4+716 && PlaneTipY < BoxY4+60 && PlaneTipY > BoxY4) {
		    	scored4 =true;
		    	score +=1;
		    }
		    if(!scored5 && PlaneTipX > BoxX5+420 &&  PlaneTipX < BoxX5+716 && PlaneTipY < BoxY5+60 && PlaneTipY > BoxY5) {
		    	scored5 =true;
		    	score +=1;
		    }
		    if(!scored6 && PlaneTipX > BoxX6+420 &&  PlaneTipX < BoxX6+716 && PlaneTipY < BoxY6+60 && PlaneTipY > BoxY6) {
		    	scored6 =true;
		    	score +=1;
		    }
		    if(!scored7 && PlaneTipX > BoxX7+420 &&  PlaneTipX < BoxX7+716 && PlaneTipY < BoxY7+60 && PlaneTipY > BoxY7) {
		    	scored7 =true;
		    	score +=1;
		    }
		    if(!scored8 && PlaneTipX > BoxX8+420 &&  PlaneTipX < BoxX8+716 && PlaneTipY < BoxY8+60 && PlaneTipY > BoxY8) {
		    	scored8 =true;
		    	score +=1;
		    } 
		    if(!scored9 && PlaneTipX > BoxX9+420 &&  PlaneTipX < BoxX9+716 && PlaneTipY < BoxY9+60 && PlaneTipY > BoxY9) {
		    	scored9 =true;
		    	score +=1;
		    } 
		
	}
	public void DrawBox() {
		// Spawning stops while dead or paused, but the bars are still drawn below.
		if(!dead && !pause)wait+=1;


	if(wait == 1) {
		// (int)(Math.random()*361) gives 0 to 360, so the shift is -180 to +180 from the -248 set
		// when the previous bar spawned. The gap's left edge therefore lands between -8 and 352.
		BoxX = BoxX+(-range+ (int)(Math.random() * ((range+range + 1))));
		// Resets the next bar to the base X, so each gap is offset from -248 and not from the
		// previous gap.
		BoxX1 = -248;
		BoxY = -35; 
		scored =false;
	}
	if(wait == 25) {
		BoxX1 = BoxX1 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX2 = -248;
		BoxY1 = -35; 
		scored1 =false;
	}	
	if(wait == 50) {
		BoxX2 = BoxX2 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX3 = -248;
		BoxY2 = -35; 
		scored2 =false;
	}
	if(wait == 75) {
		BoxX3 = BoxX3 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX4 = -248;
		BoxY3 = -35; 
		scored3 =false;
	}
	if(wait == 100) {
		BoxX4 = BoxX4 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX5 = -248;
		BoxY4 = -35; 
		scored4 =false;
	}
	if(wait == 125) {
		BoxX5 = BoxX5 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX6 = -248;
		BoxY5 = -35; 
		scored5 =false;
	} 
	if(wait == 150) {
		BoxX6 = BoxX6 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX7 = -248;
		BoxY6 = -35; 
		scored6 =false;
	} 
	if(wait == 175) {
		BoxX7 = BoxX7 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX8 = -248;
		BoxY7 = -35; 
		scored7 =false;
	} 
	
	if(wait == 200) {
		BoxX8 = BoxX8 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX9 = -248;
		BoxY8 = -35; 
		scored8 =false;
	} 
	if(wait == 225) {
		BoxX9 = BoxX9 +(-range+ (int)(Math.random() * ((range+range + 1))));
		BoxX = -248;
		BoxY9 = -35; 
		scored9 =false;
	}
	// Resets the counter so the next call increments it to 1 and restarts the cycle. That makes a
	// cycle of 249 calls, with a bar respawning about every 25 frames.
	if (wait == 249) wait = 0;
	
	// The bar sprite is drawn 100 below BoxY, the reference used by the collision and scoring
	// bands.
	batch.draw(BlueAssets.BBox, BoxX,BoxY-100);
	batch.draw(BlueAssets.BBox, BoxX1,BoxY1-100);	
	batch.draw(BlueAssets.BBox, BoxX2,BoxY2-100);
	batch.draw(BlueAssets.BBox, BoxX3,BoxY3-100);
	batch.draw(BlueAssets.BBox, BoxX4,BoxY4-100);
	batch.draw(BlueAssets.BBox, BoxX5,BoxY5-100);
	batch.draw(BlueAssets.BBox, BoxX6,BoxY6-100);
	batch.draw(BlueAssets.BBox, BoxX7,BoxY7-100);
	batch.draw(BlueAssets.BBox, BoxX8,BoxY8-100);
	batch.draw(BlueAssets.BBox, BoxX9,BoxY9-100);

	}
	public void Collison() {
		// Offsets move the tip with the tilt. Straight, the tip is 38 below centre; at ±2 it is 45
		// to the side and 5 below.
		if(Sway ==0) {
			PlaneTipX=PlaneX;
			PlaneTipY=PlaneY-38;
		}
		if(Sway ==1) {
			PlaneTipX=PlaneX+28;
			PlaneTipY=PlaneY-24;
		}
		if(Sway ==2) {
			PlaneTipX=PlaneX+45;
			PlaneTipY=PlaneY-5;
		}
		if(Sway ==-1) {
			PlaneTipX=PlaneX-28;
			PlaneTipY=PlaneY-24;
		}
		if(Sway ==-2) {
			PlaneTipX=PlaneX-45;
			PlaneTipY=PlaneY-5;
		}
		// Sets dead when the tip is in the upper band of any bar (BoxY+32 to BoxY+60) and outside
		// that bar's gap. Being inside the gap there is a scoring pass instead.
		if	(( PlaneTipX < (BoxX+420)|| PlaneTipX > BoxX+716) && PlaneTipY <BoxY+60 && PlaneTipY >BoxY+32|| 
			(( PlaneTipX < (BoxX1+420)|| PlaneTipX > BoxX1+716) && PlaneTipY <BoxY1+60 && PlaneTipY >BoxY1+32) ||
			(( PlaneTipX < (BoxX2+420)|| PlaneTipX > BoxX2+716) && PlaneTipY <BoxY2+60 && PlaneTipY >BoxY2+32)||
			(( PlaneTipX < (BoxX3+420)|| PlaneTipX > BoxX3+716) && PlaneTipY <BoxY3+60 && PlaneTipY >BoxY3+32)||
			(( PlaneTipX < (BoxX4+420)|| PlaneTipX > BoxX4+716) && PlaneTipY <BoxY4+60 && PlaneTipY >BoxY4+32)||
			(( PlaneTipX < (BoxX5+420)|| PlaneTipX > BoxX5+716) && PlaneTipY <BoxY5+60 && PlaneTipY >BoxY5+32)||
			(( PlaneTipX < (BoxX6+420)|| PlaneTipX > BoxX6+716) && PlaneTipY <BoxY6+60 && PlaneTipY >BoxY6+32)||
			(( PlaneTipX < (BoxX7+420)|| PlaneTipX > BoxX7+716) && PlaneTipY <BoxY7+60 && PlaneTipY >BoxY7+32)||
			(( PlaneTipX < (BoxX8+420)|| PlaneTipX > BoxX8+716) && PlaneTipY <BoxY8+60 && PlaneTipY >BoxY8+32)||
			(( PlaneTipX < (BoxX9+420)|| PlaneTipX > BoxX9+716) && PlaneTipY <BoxY9+60 && PlaneTipY >BoxY9+32)){
			dead =true;	
		}
	}
	public void Update() {		
		
	// Bars rise faster when the plane points straight down. With H=1137 the speed is 18 per frame
	// at Sway 0, 14 at ±1 and 10 at ±2, while the plane slides 0, 5 or 10 sideways.
	if(Sway ==0) {
		BoxY = BoxY+(H/63);
		BoxY1 = BoxY1+(H/63);
		BoxY2 = BoxY2+(H/63);
		BoxY3 = BoxY3+(H/63);
		BoxY4 = BoxY4+(H/63);
		BoxY5 = BoxY5+(H/63);
		BoxY6 = BoxY6+(H/63);
		BoxY7 = BoxY7+(H/63);
		BoxY8 = BoxY8+(H/63);
		BoxY9 = BoxY9+(H/63);
    }
	if(Sway ==1) {
		BoxY = BoxY+(H/76);
		BoxY1 = BoxY1+(H/76);
		BoxY2 = BoxY2+(H/76);
		BoxY3 = BoxY3+(H/76);
		BoxY4 = BoxY4+(H/76);
		BoxY5 = BoxY5+(H/76);
		BoxY6 = BoxY6+(H/76);
		BoxY7 = BoxY7+(H/76);
		BoxY8 = BoxY8+(H/76);
		BoxY9 = BoxY9+(H/76);
		PlaneX += 5;

    }
	if(Sway ==-1) {
		BoxY = BoxY+(H/76);
		BoxY1 = BoxY1+(H/76);
		BoxY2 = BoxY2+(H/76);
		BoxY3 = BoxY3+(H/76);
		BoxY4 = BoxY4+(H/76);
		BoxY5 = BoxY5+(H/76);
		BoxY6 = BoxY6+(H/76);
		BoxY7 = BoxY7+(H/76);
		BoxY8 = BoxY8+(H/76);
		BoxY9 = BoxY9+(H/76);
		PlaneX -= 5;

    }
	if(Sway ==2) {
		BoxY = BoxY+(H/113);
		BoxY1 = BoxY1+(H/113);
		BoxY2 = BoxY2+(H/113);
		BoxY3 = BoxY3+(H/113);
		BoxY4 = BoxY4+(H/113);
		BoxY5 = BoxY5+(H/113);
		BoxY6 = BoxY6+(H/113);
		BoxY7 = BoxY7+(H/113);
		BoxY8 = BoxY8+(H/113);
		BoxY9 = BoxY9+(H/113);
		PlaneX += 10;

    }
	if(Sway ==-2) {
		BoxY = BoxY+(H/113);
		BoxY1 = BoxY1+(H/113);
		BoxY2 = BoxY2+(H/113);
		BoxY3 = BoxY3+(H/113);
		BoxY4 = BoxY4+(H/113);
		BoxY5 = BoxY5+(H/113);
		BoxY6 = BoxY6+(H/113);
		BoxY7 = BoxY7+(H/113);
		BoxY8 = BoxY8+(H/113);
		BoxY9 = BoxY9+(H/113);
		PlaneX -= 10;

    }
	// At either edge the tilt moves one step toward 0 and the plane is nudged 1 pixel back inward.
	// From -2 the plane still drifts at -1, so it can take another frame to level out.
	if(PlaneX<=40)  {
		if(Sway != 0) Sway +=1;
		  PlaneX++;
	}
	if(PlaneX>=W-40) {
		if(Sway != 0) Sway -=1;
		  PlaneX--;	
	}
	

	
	}
	public void Sway() {
		// Up to the fourth frame after a turn, a transition sprite is chosen by the turn's
		// direction; the steady sprite for the tilt follows. Right and Left are cleared then, and
		// timer stays at 4.
		if(Sway ==0) {

	    if(timer <= 3) timer++;

	    if(timer <= 3 && Right )   batch.draw(BlueAssets.BPlane1L, PlaneX-100,PlaneY-100);
	    if(timer <= 3 && Left )    batch.draw(BlueAssets.BPlane1R, PlaneX-100,PlaneY-100);
	    else
	    if(timer == 4){
	    	batch.draw(BlueAssets.BPlane, PlaneX-100,PlaneY-100);
	    	Left=false ; Right=false;
	    }
		}
		if(Sway ==1) {
	
	    if(timer <= 3) timer++;

	    if(timer <= 3 && Right)   batch.draw(BlueAssets.BPlane1R, PlaneX-100,PlaneY-100);
	    if(timer <= 3 && Left )   batch.draw(BlueAssets.BPlane3R, PlaneX-100,PlaneY-100);
	    if(timer == 4){
	    	batch.draw(BlueAssets.BPlane2R, PlaneX-100,PlaneY-100);
	    	Left=false ; Right=false;
	    }
		}
		if(Sway ==-1) {
	
	    if(timer <= 3) timer++;

	    if(timer <= 3 && Right)   batch.draw(BlueAssets.BPlane3L, PlaneX-100,PlaneY-100);
	    if(timer <= 3 && Left )   batch.draw(BlueAssets.BPlane1L, PlaneX-100,PlaneY-100);
	    if(timer == 4){
	    	batch.draw(BlueAssets.BPlane2L, PlaneX-100,PlaneY-100);
	    	Left=false ; Right=false;
	    }
		}
		if(Sway ==2) {
	
	    if(timer <= 3) timer++;
	    if(timer <= 3)   batch.draw(BlueAssets.BPlane3R, PlaneX-100,PlaneY-100);
	    if(timer == 4){
	    	batch.draw(BlueAssets.BPlane4R, PlaneX-100,PlaneY-100);
	    	Left=false ; Right=false;
	    }
		}
		if(Sway ==-2) {

	    if(timer <= 3) timer++;
	    if(timer <= 3)   batch.draw(BlueAssets.BPlane3L, PlaneX-100,PlaneY-100);
	    if(timer == 4){
	    	batch.draw(BlueAssets.BPlane4L, PlaneX-100,PlaneY-100);
	    	Left=false ; Right=false;
	    }
		}	
	}
	public void Inputs(OrthographicCamera camera) {
		 
		    // touch is not assigned anywhere in this class; the sides below are decided from raw
		    // screen X instead.
		    camera.unproject(touch);
			int IntX;
			boolean touchRight=false; boolean touchLeft=false;
			int Mid = Gdx.graphics.getWidth()/2;

			// Checks only pointers 0 and 1.
			for(int i = 0; i < 2; i++) {
				if(Gdx.input.isTouched(i)){
				IntX  =Gdx.input.getX(i);
				 
	             // touchRight ends up true only for a touch right of Mid and touchLeft only for one
	             // left of Mid; a touch exactly on Mid sets neither. Raw screen pixels are compared
	             // with half the screen width, so no camera unprojection is needed here.
	             if(!touchRight && IntX <=Mid) touchRight=false;
	             else touchRight=true;
	             if(!touchLeft && IntX >=Mid) touchLeft=false;
	             else touchLeft=true;
	            
	             }
			}
	
	                // A press with pointer 1 also down is ignored. Together with the counter gate
	                // in render, this means one finger turns one step at a time.
	                if(((Gdx.input.isTouched())&&(Gdx.input.isTouched(1)))== false) {
	                	// Won't tilt past ±2 or start a turn within 60 of the edge. Resetting
	                	// timer restarts the sprite transition, and resetting counter starts the
	                	// five-frame wait.
	                	if(touchRight && Sway !=2 && PlaneX <W-60) {
			                   Sway +=1;
			                   Right=true;
			                   timer=0;
			                   counter=0;
		                   }   
	                   if(touchLeft && Sway !=-2 && PlaneX >60) {
		                     Sway -=1;
		                     Left=true;
		                     timer=0;
		                     counter=0;
	                   }
	                }
              	
}
	@Override
	public void resize(int width, int height) {
		
		
	}

	@Override
	public void show() {
		
		
	}

	@Override
	public void hide() {
		
		
	}

	@Override
	public void pause() {
		// Freezes Update and spawning for a 180-frame countdown drawn by render; resume does
		// nothing, so the countdown alone restarts play.
		pause = true;
		pauseTime = 180;
		
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		
		
	}

}
