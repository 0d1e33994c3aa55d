/*
 * A libGDX play screen that runs a Box2D world and mirrors its bodies onto scene2d actors. onShown
 * creates the world, the physics shape loader and the contact listener, then calls buildLevel,
 * which places the pipes and their gifts, the target, the car rig and a starting ramp of crayon
 * bodies. buildLevel adds actors to gameGroup, which buildUi creates, so buildUi has to run first.
 * On each render, syncActors steps the world at a fixed rate and copies body poses to actors. It
 * also destroys deactivated bodies, lays crayons under the finger, rocks the player joint, scrolls
 * the view and ends the level once the car passes the target. Bodies are marked inactive with
 * deactivateBody and joints are queued with trackJoint; both are destroyed later, outside the
 * physics step.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import branerio.car.assets.AssetLoader;
import branerio.car.assets.BaseGame;
import branerio.car.assets.BaseScreen;
import branerio.car.assets.CenteredButton;
import branerio.car.assets.CenteredImage;
import branerio.car.assets.PhysicsLoader;
import branerio.car.assets.ScreenId;

public class CarLevel extends BaseScreen 
{
	/**
	 * Fixed physics step of 1/60 s; stepWorld spends the accumulated frame time in slices of this
	 * size.
	 */
	private static float timeStep = 1f / 60f;
    private static int velocityIterations = 6;
    private static int positionIterations = 2;
	/**
	 * World units are pixels divided by 100: bodies are created at .01 times their pixel position,
	 * and syncActors multiplies by 100 to get back.
	 */
	public World world;
	public PhysicsLoader physicsLoader;
	CarRig carRig;
	/**
	 * Crayon bodies in creation order; spawnCrayon deactivates the oldest once more than 100 are
	 * held.
	 */
	Array<Body> crayonBodies;
	Array<String> caughtGiftNames;
	/**
	 * Joints queued by trackJoint; destroyJoints empties this queue at the end of each syncActors
	 * call.
	 */
	Array<Joint> joints;
	Group gameGroup;
	Label scoreLabel;
	CenteredImage background;
	CenteredImage shadeActor;
	CenteredImage handActor;
	CenteredImage targetActor;	
	CenteredButton soundButton;
	Texture blackTexture;
	
	
	/**
	 * Overwritten by buildUi with 2 + 2 * current level.
	 */
	public int pipeCount = 4;
	public int caughtCount = 0;
	/**
	 * X of the most recently placed pipe; buildLevel places each next pipe a random distance to
	 * its right.
	 */
	float lastPipeX = 687.5f;
	float lastPipeY = 0f;
	/**
	 * Count of consecutive pipes on the same side, and that side: 0 for a pipe rising from below,
	 * 1 for a pipe hanging from above.
	 */
	int streak = 0;
	int lastSide = 0;
	
	/**
	 * When true, syncActors lays crayons under fingerX, fingerY.
	 */
	Boolean followingFinger = false;
	float lastTouchX = -3f;
	float lastTouchY = -3f;
	float fingerX = 0f;
	float fingerY = 0f;
	float pendingOffset = 0f;
	Vector2 lastCrayonPoint = new Vector2(-1f, -1f);
	
	/**
	 * Leftover frame time smaller than one timeStep, carried over into the next frame.
	 */
	private float accumulator = 0;
	/**
	 * Running counter that gives each gift a distinct name such as "gift1" or "gift2".
	 */
	int giftCount = 0;
	Color crayonColor = Color.CYAN;
	
	ResultDialog endDialog = null;
	
	public CarLevel(BaseGame _game) 
	{
		super(_game);		
		screenId = ScreenId.Play;
	}
	
	/**
	 * Returns null if the world or the loader is missing, or if creation throws. Pixel position
	 * and width are scaled by .01; for example, x = 450 becomes 4.5. The width is the scale at
	 * which the loader builds the named shape.
	 */
	public Body createBody(String bodyName, float width, float x, float y, float density, float friction, float restitution, BodyType bodyType, Object userData)
	{
		Body retVal = null;
		try
		{
			if (world == null)
			{
				return retVal;
			}
			if (physicsLoader == null)
			{
				return retVal;
			}
			BodyDef bodyDef = new BodyDef();
			bodyDef.position.set(.01f * x, .01f * y);
			bodyDef.type = bodyType;
			
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.density = density;
			fixtureDef.friction = friction;			
			fixtureDef.restitution = restitution;
			
			retVal = world.createBody(bodyDef);
			physicsLoader.attachFixture(retVal, bodyName, fixtureDef, width * .01f);
			
			if (userData != null)
			{
				retVal.setUserData(userData);
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * The sprite is added to gameGroup and given the shape's origin, so that it rotates about the
	 * body's origin. As the body's user data, it is moved by syncActors.
	 */
	public Body createSpriteBody(String spriteName, String textureName, String bodyName, float x, float y, float density, float friction, float restitution, BodyType bodyType)
	{
		CenteredImage sprite = new CenteredImage(game.assets.getMainAtlas().findRegion(textureName));
		sprite.setName(spriteName);
		gameGroup.addActor(sprite);
		
		Vector2 origin = physicsLoader.getOrigin(bodyName, sprite.getWidth());
		sprite.setOrigin(origin.x, origin.y);
		
		return createBody(bodyName, sprite.getWidth(), x, y, density, friction, restitution, bodyType, sprite);
	}
	
	/**
	 * Each resource is released in its own try block, so a failure with the world still lets the
	 * texture be disposed.
	 */
	@Override
	public void onDispose()
	{
		try
		{
			if (world != null)
			{
				world.dispose();
				world = null;			
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			if (blackTexture != null)
			{
				blackTexture.dispose();
				blackTexture = null;
			}
		}
		catch (Exception e)
		{
			// ignored
		}
	}
	
	/**
	 * Runs once per frame after the world has stepped. It syncs actors, removes inactive bodies,
	 * then applies the gameplay rules. Each exit path ends with destroyJoints.
	 */
	public void syncActors(float delta)
	{
		if (world != null)
		{
			try
			{
				stepWorld(delta);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			return;
		}
		// Bodies can't be moved or destroyed while the world is locked, so the rest of the frame
		// is skipped.
		if (world == null || world.isLocked() == true)
		{
			return;
		}
		
		Array<Body> bodyArray = new Array<Body>();
		world.getBodies(bodyArray);
		for (Body body : bodyArray)
		{
			try
			{				
				if (world == null || world.isLocked() == true)
				{
					break;
				}
				if (body == null || body.getUserData() == null)
				{
					continue;
				}		
				// Every body with user data is expected to carry an Actor; a failed cast is caught
				// by the catch for that body.
				Actor userDataActor = (Actor)body.getUserData();
				if(userDataActor == null)
				{
					continue;
				}
				if (body.isActive() == true)
				{
					// The body position marks the actor's origin. For example, a body at (4.5,
					// 3.2) with actor origin (20, 10) puts the actor at (430, 310).
					userDataActor.setPosition(body.getPosition().x * 100f - userDataActor.getOriginX(), body.getPosition().y * 100f - userDataActor.getOriginY());
					userDataActor.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
					
					// A car, tire or player body that drops below pixel y 0 disposes the rig, and
					// its body is marked inactive. The else branch below then destroys that body
					// on a later frame.
					if(carRig != null && userDataActor.getName() != null && 
							(userDataActor.getName().equals("car") || userDataActor.getName().equals("tire") || userDataActor.getName().equals("player")) && 
							body.getPosition().y * 100f < 0f)
					{
						carRig.dispose(true);
						deactivateBody(body);
					}					
				}
				else
				{
					if (world == null || world.isLocked() == true)
					{
						continue;
					}
					userDataActor.remove();
					body.setUserData(null);
					world.destroyBody(body);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		// Without a live car body and player joint, there is nothing left to steer or scroll, so
		// only the queued joints are released.
		if (carRig == null || 
			carRig.carBody == null ||
			carRig.carBody.isActive() == false ||
			carRig.playerJoint == null ||
			carRig.playerJoint.isActive() == false)
		{
			destroyJoints();
			return;
		}
		
		if(followingFinger == true && world != null)
		{
			// A crayon is added only when the finger point moves more than 10 px from the last
			// one, so holding still does not add a body every frame. The group's x is negative
			// while scrolled, so negating it turns the finger's screen x into group coordinates.
			if(lastCrayonPoint.dst(gameGroup.getX() * -1f + fingerX, fingerY) > 10f)
			{
				lastCrayonPoint.y = fingerY;
				lastCrayonPoint.x = gameGroup.getX() * -1f + fingerX;		

				spawnCrayon(gameGroup.getX() * -1f + fingerX, fingerY);
			}
		}			
		// The player joint's motor reverses at ±30 degrees (about 0.52 rad), so the player rocks
		// between these limits.
		if(carRig.playerJoint.getJointAngle() >= 30f * MathUtils.degreesToRadians)
		{
			carRig.playerJoint.setMotorSpeed(-2f);
		}
		else if(carRig.playerJoint.getJointAngle() <= -30f * MathUtils.degreesToRadians)
		{
			carRig.playerJoint.setMotorSpeed(2f);
		}
		Vector2 carPosition = carRig.getCarPosition();
		if(carPosition == null)
		{
			destroyJoints();
			return;
		}
		
		// Keeps the car 190 px from the left edge. Scrolling stops once the target is centred:
		// with a 1280 px screen and the target at 5000, the view follows while car x - 190 < 4360.
		if(carPosition.x * 100f - 190f < targetActor.getCenterX() - game.screenWidth / 2f)
		{
			gameGroup.setPosition(carPosition.x * -1f * 100f + 190f, 0f);
		}
		
		// The car's x passing the target centre wins the level. The world is disposed at once, so
		// later frames return early because world is null.
		if(targetActor != null && targetActor.getCenterX() < carPosition.x * 100f)
		{			
			game.settings.setBestLevel(game.settings.currentLevel);//store level progress
					
			try 
			{
				if (world != null)
				{
					world.dispose();
					world = null;			
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			endLevel(true);
		}
			
		destroyJoints();
	}
	
	/**
	 * Static crayon bodies tinted with the level's colour. Beyond 100 crayons, the oldest is only
	 * deactivated, and syncActors later destroys it and removes its actor.
	 */
	public void spawnCrayon(float xPos, float yPos)
	{				
		if (crayonBodies == null)
		{
			crayonBodies = new Array<Body>();
		}
		CenteredImage crayon = new CenteredImage(game.assets.getMainAtlas().findRegion("crayon"));		
		crayon.setColor(crayonColor);
		crayon.setName("crayon");		
		Vector2 origin = physicsLoader.getOrigin("crayon", crayon.getWidth());
		crayon.setOrigin(origin.x, origin.y);
		
		Body crayonBody = createBody("crayon", crayon.getWidth(), xPos, yPos, 1f, 1f, 0.2f, BodyDef.BodyType.StaticBody, crayon);
		crayonBodies.add(crayonBody);
		
		gameGroup.addActor(crayon);	
		
		if(crayonBodies != null && crayonBodies.size > 100)
		{
			Body firstBody = crayonBodies.removeIndex(0);
			deactivateBody(firstBody);
		}
	}

	//Spawns a pipe with an optional gift
	public void spawnPipe(float x, float y, Boolean top, Boolean hasGift)
	{				
		CenteredImage pipeUp = new CenteredImage(game.assets.getMainAtlas().findRegion("pipeUp"));		
		Vector2 origin = physicsLoader.getOrigin("pipeUp", pipeUp.getWidth());
		pipeUp.setOrigin(origin.x, origin.y);
		pipeUp.setName("pipe");		
		// This placement holds only until the first syncActors call, which repositions every
		// active body's actor.
		pipeUp.setPosition(x - origin.x, y - origin.y);
		float pipeOriginY = origin.y;
		
		Body pipeBody = createBody("pipeUp", pipeUp.getWidth(), x, y, 1f, 1f, 0.2f, BodyDef.BodyType.StaticBody, pipeUp);
		gameGroup.addActor(pipeUp);	
		
		CenteredImage gift = null;
		if (hasGift)
		{
			gift = new CenteredImage(game.assets.getMainAtlas().findRegion("gift"));
			origin = physicsLoader.getOrigin("gift", gift.getWidth());
			gift.setOrigin(origin.x, origin.y);
			gameGroup.addActor(gift);
		}
		
		if(top == false)
		{
			//poor mans rotate
			pipeBody.setTransform(x * .01f, y * .01f, MathUtils.PI);

			if (gift != null)
			{
				giftCount++;
				gift.setName("gift" + String.valueOf(giftCount));
				// Kinematic gifts aren't moved by gravity; this one only spins, at PI rad/s.
				Body giftBody = createBody("gift", gift.getWidth(), x, y - pipeOriginY - 50f, 0.001f, 1f, 0.2f, BodyDef.BodyType.KinematicBody, gift);
				giftBody.setAngularVelocity(MathUtils.PI);
			}			
		}
		else
		{
			if (gift != null)
			{
				giftCount++;
				gift.setName("gift" + String.valueOf(giftCount));
				Body giftBody = createBody("gift", gift.getWidth(), x, y + pipeOriginY + 50f, 0.001f, 1f, 0.2f, BodyDef.BodyType.KinematicBody, gift);
				giftBody.setAngularVelocity(MathUtils.PI2);
			}			
		}
	}
	
	/**
	 * Only flags the body; syncActors destroys it and removes its actor on a later frame.
	 */
	public void deactivateBody(Body body)
	{
		try
		{
			if (body != null)
			{
				body.setActive(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void trackJoint(Joint joint)
	{
		try
		{
			if(joint != null)
			{
				if(joints == null)
				{
					joints = new Array<Joint>();
				}
				joints.add(joint);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The dialog is created only once, even if endLevel is called again. An interstitial ad shows
	 * when the counter is even, which covers the first, third and fifth level end; the counter
	 * rises on every call.
	 */
	public void endLevel(Boolean didWin)
	{
		if (endDialog == null)
		{
			endDialog = new ResultDialog(this, didWin);
			rootGroup.addActor(endDialog);				
		}
		
		if(CarAndroidLauncher.levelEndCount % 2 == 0)
		{
			CarAndroidLauncher.instance.showInterstitialAd();
			CarAndroidLauncher.instance.loadInterstitialAd();
		}
		
		CarAndroidLauncher.levelEndCount = CarAndroidLauncher.levelEndCount + 1;			
	}
	
	@Override 
	public void onShown()
	{
		// Gravity of 10 m/s² pointing down, with sleeping bodies allowed.
		world = new World(new Vector2(0,-10), true);
		physicsLoader = new PhysicsLoader(Gdx.files.internal("physiceditors/babycardriver.physicsbodyeditor"));
		world.setContactListener(new CollisionListener(this));
			
		buildLevel();
	}
	
	public void stepWorld(float delta)
	{
		if (world != null)
		{
			// Clamping to 0.25 s limits a long frame to at most 15 steps. A delta of 0.04 gives 2
			// steps and leaves about 0.0067 s for the next frame.
			float frameTime = Math.min(delta, 0.25f);		
			accumulator += frameTime;
			
			while (accumulator >= timeStep && world != null) 
			{
				world.step(timeStep, velocityIterations, positionIterations);	
				accumulator -= timeStep;
		    }
		}
	}
	
	@Override
	public void buildUi() 
	{
		// Level 3, for example, gives 8 pipes and the score label "0/8".
		pipeCount = 2 + 2 * game.settings.currentLevel;
		caughtCount = 0;//start level with zero gifts caught
		caughtGiftNames = new Array<String>();

		TextureAtlas atlas = game.assets.getMainAtlas();
		
		Array<String> backgroundNames = new Array<String>();
		backgroundNames.add("images/menubg.png");
		backgroundNames.add("images/playbg.png");
		
		// MathUtils.random(int) is inclusive, so random(1) picks either of the two backgrounds.
		background = new CenteredImage(game.assets.getTexture(backgroundNames.get(MathUtils.random(backgroundNames.size - 1))));
		background.setBounds(0, 0, game.screenWidth, game.screenHeight);
		rootGroup.addActor(background);
		
		gameGroup = new Group();
		gameGroup.setTransform(true);
		// With gameGroup not touchable, touches fall through to the background's drag listener.
		gameGroup.setTouchable(Touchable.disabled);
		rootGroup.addActor(gameGroup);	
		

		CenteredImage giftIcon = new CenteredImage(atlas.findRegion("gift"));
		giftIcon.setCenter(170f, game.screenHeight - 60f);
		giftIcon.setTouchable(Touchable.disabled);
		rootGroup.addActor(giftIcon);
		
		BitmapFont fnt = game.assets.getFont(AssetLoader.fontNumberGoodChoice36);
	    LabelStyle labelStyle = new LabelStyle(fnt, Color.BLACK);
		
		//set up score
		scoreLabel = new Label(String.valueOf(caughtCount) + "/" + String.valueOf(pipeCount), labelStyle);
		scoreLabel.setAlignment(Align.left);
		scoreLabel.setWidth(200f);
		scoreLabel.setPosition(giftIcon.getX() + giftIcon.getWidth() + 10f, giftIcon.getCenterY() - scoreLabel.getHeight()/2f);
		scoreLabel.setTouchable(Touchable.disabled);
		rootGroup.addActor(scoreLabel);
		
		//set up level
		Label levelLabel = new Label("Level " + String.valueOf(game.settings.currentLevel), labelStyle);
		levelLabel.setPosition(game.screenWidth - levelLabel.getWidth() - 20f, scoreLabel.getY());
		levelLabel.setTouchable(Touchable.disabled);
		rootGroup.addActor(levelLabel);
		
		//set up sound control
		soundButton = new CenteredButton(atlas.findRegion("bsound"), atlas.findRegion("bsound"), atlas.findRegion("bsoundoff"));
		soundButton.addListener(new SoundToggleListener(this));
		soundButton.setCenter(80f, game.screenHeight - 70f);
		// Checked means sound off.
		soundButton.setChecked(!game.settings.getSoundOn());
		rootGroup.addActor(soundButton);
		
		//touch control
		background.addListener(new SteerDragListener(this));		
	}
	
	public void buildLevel()
	{
		//Pick new color for crayons
		Array<Color> crayonColors = new Array<Color>();
		crayonColors.add(Color.CYAN);
		crayonColors.add(Color.VIOLET);
		crayonColors.add(Color.GREEN);
		crayonColor = crayonColors.get(MathUtils.random(crayonColors.size - 1));
		
		//Set up level
		int minGap = 100;
		// Gap range by level: 150–250 up to level 2, 100–300 up to 4, 100–400 up to 6, and 100–450
		// beyond.
		int maxGap;
		if (game.settings.currentLevel <= 2)
		{
			minGap = 150;
			maxGap = 250;
		}
		else if (game.settings.currentLevel <= 4)
		{
			maxGap = 300;
		}
		else if (game.settings.currentLevel <= 6)
		{			
			maxGap = 400;
		}
		else
		{
			maxGap = 450;
		}
		for(int i = 0; i < pipeCount; i++)
		{
			int gap = MathUtils.random(minGap, maxGap);
			int rand = 0;
			int distance;
			// The first pipe is 800 px on. A pipe on the same side as the last one grows the
			// streak and is 600–800 px on; a pipe on the other side resets the streak and is
			// 700–1100 px on. A streak of 2 forces a side switch, so at most two pipes in a row
			// share a side.
			if (streak < 2)
			{
				rand = MathUtils.random(0, 1);
				if (streak == 0)
				{
					streak++;
					distance = 800;
				}
				else if (rand == lastSide)
				{
					streak++;
					distance = MathUtils.random(600, 800);
				}
				else
				{
					streak = 1;
					distance = MathUtils.random(700, 1100);
				}					
			}
			else
			{
				streak = 1;					
				rand = ((lastSide == 0) ? 1 : 0);
				distance = MathUtils.random(700, 1100);
			}
			float pipeX = lastPipeX + distance;
			float pipeY = 0f;
			if(rand == 0)
			{
				// A larger gap raises a bottom pipe: a gap of 200 gives y = -52. For a top pipe
				// below, the same gap gives y = 692.
				pipeY = 320f - 572f + gap;
				spawnPipe(pipeX, pipeY, true, true);
			}
			else
			{
				pipeY = 320f + 572f - gap;
				spawnPipe(pipeX, pipeY, false, true);
			}		
			
			lastPipeX = pipeX;
			lastPipeY = pipeY;
			lastSide = rand;
		}

		//target
		targetActor = new CenteredImage(game.assets.getMainAtlas().findRegion("target"));
		// The target sits 400 px past the last pipe, at height 320.
		targetActor.setCenter(lastPipeX + 400f, 320f);
		gameGroup.addActor(targetActor);
		
		//shade filter
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(0,0,0,1);
		pixmap.drawPixel(0, 0);
		blackTexture = new Texture(pixmap);
		pixmap.dispose();
		
		shadeActor = new CenteredImage(blackTexture);
		shadeActor.setColor(0, 0, 0, 0.7f);
		shadeActor.setSize(game.screenWidth / 2f - targetActor.getWidth() / 2f, game.screenHeight);
		shadeActor.setPosition(targetActor.getX() + targetActor.getWidth(), 0f);
		gameGroup.addActor(shadeActor);
		
		// The opening section has two pipes without gifts and a ramp of 38 crayons. The ramp drops
		// from y 341 to 263 and then flattens out, so the car has ground to start on.
		carRig = new CarRig(this);
		spawnPipe(232.5f ,0f ,true, false);
		spawnPipe(450f ,game.screenHeight + 100f, false, false);
			
		spawnCrayon(0f, 320f + 21f);
		spawnCrayon(10f, 320f + 11f);
		spawnCrayon(18f, 320f + 3f);
		spawnCrayon(25f, 320f - 4f);
		spawnCrayon(31f, 320f - 12f);
		spawnCrayon(39f, 320f - 20f);
		spawnCrayon(52f, 320f - 27f);
		spawnCrayon(61f, 320f - 32f);
		spawnCrayon(71f, 320f - 38f);
		spawnCrayon(84f, 320f - 44f);
		spawnCrayon(95f, 320f - 48f);
		spawnCrayon(105f, 320f - 49f);
		spawnCrayon(117f, 320f - 52f);
		spawnCrayon(127f, 320f - 53f);
		spawnCrayon(138f, 320f - 55f);
		spawnCrayon(151f, 320f - 56f);
		spawnCrayon(163f, 320f - 56f);
		spawnCrayon(174f, 320f - 57f);
		spawnCrayon(187f, 320f - 57f);
		spawnCrayon(198f, 320f - 57f);
		spawnCrayon(211f, 320f - 57f);
		spawnCrayon(222f, 320f - 57f);
		spawnCrayon(233f, 320f - 57f);
		spawnCrayon(246f, 320f - 56f);
		spawnCrayon(257f, 320f - 56f);
		spawnCrayon(268f, 320f - 56f);
		spawnCrayon(280f, 320f - 54f);
		spawnCrayon(292f, 320f - 53f);
		spawnCrayon(303f, 320f - 52f);
		spawnCrayon(315f, 320f - 52f);
		spawnCrayon(326f, 320f - 51f);
		spawnCrayon(337f, 320f - 49f);
		spawnCrayon(348f, 320f - 49f);
		spawnCrayon(359f, 320f - 48f);
		spawnCrayon(370f, 320f - 48f);
		spawnCrayon(381f, 320f - 48f);
		spawnCrayon(392f, 320f - 48f);
		spawnCrayon(405f, 320f - 48f);
		
		//hand
		handActor = new CenteredImage(game.assets.getMainAtlas().findRegion("hand"));
		handActor.setPosition(375f, 320f - 251f);
		gameGroup.addActor(handActor);
	}
	
	/**
	 * Takes joints from the head of the queue and recurses until it is empty. A joint is dropped
	 * from the queue even when the world is null or locked, in which case it isn't destroyed.
	 * Recursion depth equals the queue size.
	 */
	public void destroyJoints()
	{
		try
		{
			if(joints == null || joints.size <= 0)
			{								
				return;
			}
			Joint currentJoint = joints.removeIndex(0);
			if(currentJoint != null)
			{
				try
				{
					if (world != null && world.isLocked() == false)
					{
						world.destroyJoint(currentJoint);
					}						
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			destroyJoints();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
    public void render (float delta) 
	{	
		// The base class renders first; the world is then stepped and the actors synced for the
		// next draw.
		super.render(delta);
		syncActors(delta);
	}
}
