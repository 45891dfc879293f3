/*
 * Mutable 2D float vector: add, subtract, multiply, assign and trim change this object in place,
 * while sum, difference and product return new vectors and leave both operands as they were.
 */
package telrafen.strategy.warfield;

import com.littleengine.Vector3;

public class Vector2d {
    public float x,y;

    public Vector2d(int x,int y){
        this.x=x;
        this.y=y;
    }

    public Vector2d(float x,float y){
        this.x=x;
        this.y=y;
    }

    Vector2d(Vector2d pos) {
    	this.x=pos.x;
    	this.y=pos.y;
    }

    public void add(Vector2d v){
        this.x+=v.x;
        this.y+=v.y;
    }

    public Vector2d sum(Vector2d v){
        return new Vector2d(this.x+v.x,this.y+v.y);
    }

    public void subtract(Vector2d v){
        x-=v.x;
        y-=v.y;
    }

    /**
     * Returns this minus v, except that equal points give (1,0) instead of a zero vector, e.g.
     * (2,3) minus (2,3) gives (1,0).
     */
    public Vector2d difference(Vector2d v){
        if(this.x==v.x&&this.y==v.y)
    		return new Vector2d(1,0);
        return new Vector2d(this.x-v.x,this.y-v.y);
    }
    /**
     * Same rule, checked against the x and y of a Vector3; its third component plays no part.
     */
    public Vector2d difference(Vector3 v){

        if(this.x==v.x&&this.y==v.y)
    		return new Vector2d(1,0);
        return new Vector2d(this.x-v.x,this.y-v.y);
    }

    public void multiply(float f){
        this.x*=f;
        this.y*=f;
    }

    public Vector2d product(float f){
        return new Vector2d(this.x*f,this.y*f);
    }

    public void assign(int x,int y){
        this.x=x;
        this.y=y;
    }

    public void assign(float x,float y){
        this.x=x;
        this.y=y;
    }

    public static Vector2d zeroVector(){
        return new Vector2d(0,0);
    }

    public float length(){
        return (float)Math.sqrt(x*x+y*y);
    }

    /**
     * Scales both components by maxSpeed/len when the length exceeds maxSpeed, keeping the
     * direction: (3,4) with maxSpeed 1 has length 5 and becomes (0.6,0.8). Vectors no longer than
     * maxSpeed are left unchanged.
     */
    void trim(float maxSpeed){
        float len = length();
    	if(len>maxSpeed)    						//current length is longer than maxSpeed
    	{
    		x*=maxSpeed/len;
    		y*=maxSpeed/len;
    	}
    }
    
    float dot(Vector2d v) {
    	return v.x*x+v.y*y;
    }
    
    
    
    /**
     * Prints the angle in radians between (0,-1) and (1,0), taken as acos of their normalized dot
     * product; the dot is 0, so it prints about 1.5708.
     */
    public static void main(String[] args) {
		Vector2d v = new Vector2d(0,-1);
		Vector2d v2 = new Vector2d(1,0);
		double ang = Math.acos(v2.dot(v)/(v.length()*v2.length()));
		System.out.println(ang);
	}
        
        /**
         * Caps the length at 1; vectors already shorter than 1 keep their length.
         */
        public void unify() {
            trim(1);
        }
        
        public boolean equals(Object o){
            Vector2d other = (Vector2d)o;
            return (this.x==other.x&&this.y==other.y);
        }
        
        public String toString() {
            return x+ " " +y;
        }
}
