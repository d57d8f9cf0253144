// Stand-in for Cloth Config's AutoConfig ConfigData: marks a config class.
package me.shedaniel.autoconfig;

/**
 * Has no validatePostLoad hook, unlike AutoConfig's ConfigData.
 */
public interface ConfigData {
}
